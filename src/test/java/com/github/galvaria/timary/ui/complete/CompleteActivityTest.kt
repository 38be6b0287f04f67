package com.github.galvaria.timary.ui.complete

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.github.galvaria.timary.R
import com.github.galvaria.timary.util.CompleteLauncher
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CompleteActivityTest {

    private val scheduler = TestScheduler()

    @Before
    fun setUp() {
        // The handler is consulted when the computation scheduler is asked for, so it must be in
        // place before the activity is built.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        // Clears the handler so the frozen scheduler does not carry over into other test classes
        // run in the same JVM.
        RxJavaPlugins.reset()
    }

    private fun launch(action: CompleteAction) = Robolectric.buildActivity(CompleteActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), CompleteActivity::class.java)
                    .putExtra(CompleteLauncher.EXTRA_ACTION, action)
                    .putExtra(CompleteLauncher.EXTRA_TITLE, "done")).setup().get()

    @Test
    fun afterWriteShowsTextsIgnoresBackAndAsksForReviewAfterThreeSeconds() {
        val activity = launch(CompleteAction.WRITE)
        // Lets the text setup posted during launch run before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("done", activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(activity.getString(R.string.complete_write_description),
                activity.findViewById<TextView>(R.id.tv_description)!!.text.toString())

        // Back is pressed before any time passes, so isFinishing staying false shows that back
        // itself is ignored, not that the timer has yet to fire.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        scheduler.advanceTimeBy(3, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        val review = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, review.action)
        assertEquals(Uri.parse("market://details?id=" + activity.packageName), review.data)
    }

    @Test
    fun afterDeleteClosesWithoutReview() {
        val activity = launch(CompleteAction.DELETE)
        scheduler.advanceTimeBy(3, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
