/*
 * Confirms that SplashActivity is the app's launcher entry, that it shows its two title texts, and
 * that it hands over to MainActivity after a timed pause. A TestScheduler installed as RxJava's
 * computation scheduler lets the test move time itself. At 1000 ms nothing has started and the
 * splash is still open. After 500 ms more, 1500 ms in all, MainActivity has been started and the
 * splash is finishing.
 */
package com.github.galvaria.timary.ui.splash

import android.os.Looper.getMainLooper
import android.widget.TextView
import com.github.galvaria.timary.R
import com.github.galvaria.timary.ui.main.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    // The splash pause runs on the computation scheduler; this one moves only when told.
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() {
        // Removes the frozen clock so later test classes get RxJava's real computation scheduler.
        RxJavaPlugins.reset()
    }

    @Test
    fun launcherSplashShowsTextsThenStartsMainAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        // Built from the merged manifest's launcher entry, so this fails if another activity takes
        // the launcher role.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertEquals("Timary", splash.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Time capsule diary", splash.findViewById<TextView>(R.id.tv_title_sub)!!.text.toString())

        clock.advanceTimeBy(1000, TimeUnit.MILLISECONDS)
        shadowOf(getMainLooper()).idle()
        // At 1000 ms the delay has not yet run out, so the hand-over has to happen somewhere after
        // that and by 1500 ms.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        shadowOf(getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
