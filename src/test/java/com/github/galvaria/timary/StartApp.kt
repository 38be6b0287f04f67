/*
 * Launches the app through its launcher intent under Robolectric and waits for the splash to start
 * its next activity. It then prints every visible, non-blank text of both screens. show builds and
 * sets up each activity, idles the main Looper and walks the view tree with texts.
 */
package com.github.galvaria.timary

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Not part of the suite (its name matches no test pattern): `mvn test -Dtest=StartApp` starts the
 * app from its launcher activity, as Android does, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val splash = show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var next: Intent? = null
        // Up to 50 rounds of 100 ms, about five seconds of real time, which leaves room for the
        // splash delay. Each round idles the main Looper so posted work runs, then checks for a
        // started activity.
        repeat(50) {
            if (next == null) {
                Thread.sleep(100)
                shadowOf(getMainLooper()).idle()
                next = shadowOf(splash).nextStartedActivity
            }
        }
        assertNotNull("the launcher screen started nothing", next)
        show(next!!)
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(intent: Intent): Activity {
        // The launch intent must name a component, whose class is loaded by name.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(getMainLooper()).idle()
        println("== ${type.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
        return activity
    }

    private fun texts(view: View): List<String> = when {
        // A view that is not visible hides its whole subtree, so none of its texts are printed.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
