/*
 * Opens the setting tab of MainActivity and works with the rows of its RecyclerView. The first
 * test switches notifications off and follows the setting beyond the UI. The value must be stored
 * as false under "setting_notification" in the "timary.pref" preferences. A data message then
 * handed to TimaryFirebaseMessagingService must post no notification. The second test checks that
 * the licence row starts TextActivity with the licence title and text as extras.
 */
package com.github.galvaria.timary.ui.main.interactor

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.galvaria.timary.R
import com.github.galvaria.timary.service.TimaryFirebaseMessagingService
import com.github.galvaria.timary.ui.common.TextActivity
import com.github.galvaria.timary.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun openSettingTab(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_setting)!!.performClick()
        // Idling lets the fragment transaction and the list's first layout finish, so the rows
        // have view holders before row() asks for them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.findViewById<RecyclerView>(R.id.rv_setting)!!
    }

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun switchOffIsStoredAndSilencesDataMessages() {
        val (_, list) = openSettingTab()
        // Four rows; the switch is at position 0 and the licence title row at 2.
        assertEquals(4, list.adapter!!.itemCount)
        val switchRow = row(list, 0)
        assertEquals(context.getString(R.string.setting_notification_title),
                switchRow.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val switch = switchRow.findViewById<SwitchCompat>(R.id.switch_setting)!!
        assertTrue(switch.isChecked)

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(switch.isChecked)
        // The read defaults to true, so a key that was never written would pass as switched on;
        // false here proves the click was stored.
        assertFalse(context.getSharedPreferences("timary.pref", Context.MODE_PRIVATE)
                .getBoolean("setting_notification", true))

        val service = Robolectric.buildService(TimaryFirebaseMessagingService::class.java).create().get()
        // The title and body travel as plain bundle keys, so this arrives as a data message with
        // no notification payload, leaving the service to decide whether to post.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Opened")
            putString("body", "A capsule opened")
        }))
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).size())
    }

    @Test
    fun titleRowOpensTheLicenceText() {
        val (activity, list) = openSettingTab()
        val titleRow = row(list, 2)
        assertEquals(context.getString(R.string.setting_license_title),
                ((titleRow as ViewGroup).getChildAt(0) as TextView).text.toString())

        titleRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so this sees only what the click
        // started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TextActivity::class.java.name, started.component!!.className)
        assertEquals(context.getString(R.string.setting_license_title), started.getStringExtra("text_title"))
        assertEquals(context.getString(R.string.setting_license_content), started.getStringExtra("text_content"))
    }
}
