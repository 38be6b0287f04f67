/*
 * Seeds one past and one future capsule, switches MainActivity to the archive tab and checks the
 * archive list. Both capsules must appear, past first, with their "Kept until" and "Written"
 * dates, and the subtitle must count two. Clicking the future row must start ReadActivity for id
 * 22, whereas HomeFragmentTest expects a sealed row to start nothing. The shared store is cleared
 * around each test, as in HomeFragmentTest.
 */
package com.github.galvaria.timary.ui.main.view

import android.widget.TextView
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
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StatsFragmentTest {

    /**
     * Both dates are relative to the real clock, so "past" and "future" hold on any run.
     */
    private val now = System.currentTimeMillis()
    private val past = capsule(21L, "last year's wish", now - TimeUnit.DAYS.toMillis(2), now - TimeUnit.DAYS.toMillis(30))
    private val future = capsule(22L, "next year's plan", now + TimeUnit.DAYS.toMillis(7), now - TimeUnit.DAYS.toMillis(1))
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        clearCapsules()
        storeCapsules(past, future)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        clearCapsules()
    }

    @Test
    fun archiveTabListsCapsulesWithDatesAndCountsThemAndRowOpensRead() {
        val activity = controller.get()
        // Setting selectedItemId goes through the same selection listener as a tap on the tab.
        activity.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_archive
        // rv_archive may not exist until the fragment's view is made, hence the safe call; a bound
        // position 1 means both rows are there.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_archive)?.findViewHolderForAdapterPosition(1) != null }
        val list = activity.findViewById<RecyclerView>(R.id.rv_archive)!!

        // Read after the wait, so the subtitle already reflects both stored capsules.
        assertEquals("2 capsules kept", activity.findViewById<TextView>(R.id.tv_subtitle)!!.text.toString())
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(list.rowTexts(0).containsAll(listOf("last year's wish", "Kept until ${day(past.targetDate)}", "Written ${day(past.writtenDate)}")))
        assertTrue(list.rowTexts(1).containsAll(listOf("next year's plan", "Kept until ${day(future.targetDate)}", "Written ${day(future.writtenDate)}")))

        // The future capsule is clicked to show that the archive opens rows regardless of their
        // target date.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val read = shadowOf(activity).nextStartedActivity
        assertEquals(ReadActivity::class.java.name, read.component!!.className)
        assertEquals(22L, read.getLongExtra(ReadActivity.EXTRA_CAPSULE_ID, -1L))
    }
}
