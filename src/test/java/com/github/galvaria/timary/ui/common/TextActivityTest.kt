/*
 * Launches TextActivity with a title and a body in the "text_title" and "text_content" extras. It
 * checks that the title lands on the support action bar and the body in tv_content. These are the
 * same extra keys that SettingFragmentTest expects the licence row to send.
 */
package com.github.galvaria.timary.ui.common

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.github.galvaria.timary.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TextActivityTest {

    @Test
    fun showsTitleAndText() {
        // setup() runs the activity through create, start and resume, so both views are filled
        // before the asserts read them.
        val activity = Robolectric.buildActivity(TextActivity::class.java,
                Intent(ApplicationProvider.getApplicationContext(), TextActivity::class.java)
                        .putExtra("text_title", "Licences")
                        .putExtra("text_content", "Apache License 2.0")).setup().get()

        assertEquals("Licences", activity.supportActionBar!!.title)
        assertEquals("Apache License 2.0", activity.findViewById<TextView>(R.id.tv_content)!!.text.toString())
    }
}
