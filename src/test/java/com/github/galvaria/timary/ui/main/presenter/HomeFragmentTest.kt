/*
 * Seeds two capsules, one whose target date passed three days ago and one due in five days, then
 * starts MainActivity and checks the home list. It expects four rows: a header before each group,
 * with opened capsules first. Each capsule row shows its text, its target date and its written
 * date, all formatted through day(). Clicking the opened row must start ReadActivity for id 11,
 * clicking the sealed row must start nothing, and the write card must start WriteActivity. The
 * shared store is cleared before seeding and again after the activity is destroyed.
 */
package com.github.galvaria.timary.ui.main.presenter

import android.os.Looper.getMainLooper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.galvaria.timary.R
import com.github.galvaria.timary.ui.main.MainActivity
import com.github.galvaria.timary.ui.main.capsule
import com.github.galvaria.timary.ui.main.clearCapsules
import com.github.galvaria.timary.ui.main.day
import com.github.galvaria.timary.ui.main.rowTexts
import com.github.galvaria.timary.ui.main.storeCapsules
import com.github.galvaria.timary.ui.main.waitUntil
import com.github.galvaria.timary.ui.read.ReadActivity
import com.github.galvaria.timary.ui.write.content.WriteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

// A tall screen, so all four rows of the home list are laid out.
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Dates are built from the real clock, so one capsule is past and the other future whenever
     * the test runs.
     */
    private val now = System.currentTimeMillis()
    private val opened = capsule(11L, "opened letter", now - TimeUnit.DAYS.toMillis(3), now - TimeUnit.DAYS.toMillis(10))
    private val closed = capsule(12L, "sealed letter", now + TimeUnit.DAYS.toMillis(5), now - TimeUnit.DAYS.toMillis(1))
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        clearCapsules()
        storeCapsules(opened, closed)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The activity is taken down before clearCapsules, so the next test starts from an empty
        // store and a fresh activity.
        controller.pause().stop().destroy()
        clearCapsules()
    }

    private fun list(): RecyclerView {
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_capsule)!!
        // Rows arrive asynchronously from the Realm thread. A view holder at position 3 means all
        // four rows are bound, and the tall screen keeps that last row laid out.
        waitUntil { list.findViewHolderForAdapterPosition(3) != null }
        return list
    }

    @Test
    fun homeListsOpenedAndClosedCapsulesUnderTheirHeaders() {
        val list = list()

        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(listOf("Opened capsules"), list.rowTexts(0))
        assertTrue(list.rowTexts(1).containsAll(listOf("opened letter", "Opens ${day(opened.targetDate)}", "Written ${day(opened.writtenDate)}")))
        assertEquals(listOf("Waiting to open"), list.rowTexts(2))
        assertTrue(list.rowTexts(3).containsAll(listOf("sealed letter", "Opens ${day(closed.targetDate)}", "Written ${day(closed.writtenDate)}")))
    }

    @Test
    fun openedCapsuleOpensReadForItsIdAndClosedOneOpensNothing() {
        val list = list()
        val activity = shadowOf(controller.get())

        // The sealed row is clicked first while nothing has been started, so a stray start from it
        // would be caught before the opened row adds its own intent.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertNull(activity.nextStartedActivity)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val read = activity.nextStartedActivity
        assertEquals(ReadActivity::class.java.name, read.component!!.className)
        // -1 is only the fallback; 11 must come from the opened capsule's id.
        assertEquals(11L, read.getLongExtra(ReadActivity.EXTRA_CAPSULE_ID, -1L))
    }

    @Test
    fun writeCardOpensWrite() {
        (controller.get().findViewById<View>(R.id.tv_write)!!.parent as View).performClick()
        shadowOf(getMainLooper()).idle()

        assertEquals(WriteActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }
}
