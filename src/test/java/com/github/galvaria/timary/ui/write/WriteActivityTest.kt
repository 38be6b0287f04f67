/*
 * Walks through the two write screens. WriteActivity counts typed characters into tv_count. On the
 * next menu item it starts StoreActivity for a result, with the text as EXTRA_CONTENT, and
 * finishes once that result returns RESULT_OK. StoreActivity keeps save disabled until a period
 * row is picked, then shows that period in the subtitle. Saving stores the capsule, starts
 * CompleteActivity with CompleteAction.WRITE and returns RESULT_OK. The saved row is read back
 * from the shared in-memory store to check its target date, then deleted.
 */
package com.github.galvaria.timary.ui.write

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.galvaria.timary.R
import com.github.galvaria.timary.data.ContextService
import com.github.galvaria.timary.db.CapsuleStore
import com.github.galvaria.timary.di.StorageModule
import com.github.galvaria.timary.ui.complete.CompleteAction
import com.github.galvaria.timary.ui.complete.CompleteActivity
import com.github.galvaria.timary.ui.write.content.WriteActivity
import com.github.galvaria.timary.ui.write.store.StoreActivity
import com.github.galvaria.timary.util.CompleteLauncher
import com.github.galvaria.timary.util.TimaryParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WriteActivityTest {

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test
    fun typingCountsAndNextCarriesTheContentToStore() {
        val activity = Robolectric.buildActivity(WriteActivity::class.java).setup().get()
        val count = activity.findViewById<TextView>(R.id.tv_count)!!

        activity.findViewById<EditText>(R.id.et_content)!!.setText("hello")
        shadowOf(Looper.getMainLooper()).idle()
        // 5 is the length of "hello", fed into the same format string the screen uses, so the
        // check does not depend on the wording.
        assertEquals(activity.getString(R.string.format_content_count, 5), count.text.toString())

        shadowOf(activity).clickMenuItem(R.id.menu_next)
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(StoreActivity::class.java.name, next.intent.component!!.className)
        assertEquals("hello", next.intent.getStringExtra(StoreActivity.EXTRA_CONTENT))

        // The store screen saved the capsule: the write screen closes as well.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickingAPeriodEnablesSaveWhichStoresTheCapsuleAndShowsComplete() {
        val content = "dear future me " + System.nanoTime()
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoreActivity::class.java)
                .putExtra(StoreActivity.EXTRA_CONTENT, content)
        val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        val save = activity.findViewById<View>(R.id.btn_save)!!
        val subtitle = activity.findViewById<TextView>(R.id.tv_subtitle)!!
        val list = activity.findViewById<RecyclerView>(R.id.rv_store)!!
        shadowOf(Looper.getMainLooper()).idle()
        // No period is picked yet, so save must start disabled.
        assertFalse(save.isEnabled)

        // Measuring and laying out the list by hand at 1080 by 1920 px makes it bind its rows, so
        // position 1 has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_store)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The row at adapter position 1 is expected to match loadStores()[1], and the subtitle is
        // built with the same formatter the screen uses.
        val week = ContextService(activity).loadStores()[1]
        assertEquals(TimaryParser(activity).formatStore(week.name, week.id).toString(), subtitle.text.toString())
        assertTrue(save.isEnabled)

        save.performClick()
        waitFor { activity.isFinishing }
        val complete = shadowOf(activity).nextStartedActivity
        assertEquals(CompleteActivity::class.java.name, complete.component!!.className)
        assertEquals(CompleteAction.WRITE, complete.getSerializableExtra(CompleteLauncher.EXTRA_ACTION))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val store = CapsuleStore(StorageModule().provideRealmConfiguration())
        // The capsule is found among future capsules because its target date is ahead. The
        // nanoTime suffix in its content singles it out from rows left by other tests.
        val saved = store.loadFutureCapsules().blockingFirst().filter { it.content == content }
        assertEquals(1, saved.size)
        // Subtracting writtenDate mod 86,400,000 truncates to midnight UTC: a writtenDate of
        // 1,500,000,000,000 gives 1,499,990,400,000. The target must then be that midnight plus
        // week.id whole days.
        val dayStart = saved[0].writtenDate - saved[0].writtenDate % 86400000
        assertEquals(dayStart + week.id * 86400000, saved[0].targetDate)

        // The in-memory store outlives the test: leave it as it was.
        var deleted = false
        // Removes the capsule again so later tests reading the same store do not see it.
        store.deleteCapsule(saved[0].id).subscribe { deleted = true }
        waitFor { deleted }
    }
}
