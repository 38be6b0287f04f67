/*
 * Starts MainActivity and clicks each bottom navigation tab in turn, checking that exactly the
 * matching fragment is on screen: stats for archive, settings for setting, then home again, which
 * also covers switching back.
 */
package com.github.galvaria.timary.ui.main

import android.os.Looper.getMainLooper
import android.view.View
import com.github.galvaria.timary.R
import com.github.galvaria.timary.ui.main.interactor.SettingFragment
import com.github.galvaria.timary.ui.main.presenter.HomeFragment
import com.github.galvaria.timary.ui.main.view.StatsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun eachTabShowsItsFragmentAndHidesTheOthers() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Fragments still held by the manager but detached, or whose view has no parent, are left
        // out. The list therefore names only what is on screen, and a single element proves the
        // other tabs were taken out.
        fun shown(): List<Class<*>> = activity.supportFragmentManager.fragments
            .filter { !it.isDetached && it.view?.parent != null }
            .map { it.javaClass }

        assertEquals(listOf(HomeFragment::class.java), shown())
        for ((tab, fragment) in listOf(
            R.id.navigation_archive to StatsFragment::class.java,
            R.id.navigation_setting to SettingFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java
        )) {
            activity.findViewById<View>(tab)!!.performClick()
            shadowOf(getMainLooper()).idle()
            assertEquals(listOf(fragment), shown())
        }
    }
}
