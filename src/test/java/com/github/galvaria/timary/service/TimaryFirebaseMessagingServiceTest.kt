/*
 * Feeds RemoteMessages built from string bundles to a freshly created messaging service and
 * inspects what the shadow NotificationManager recorded. One test sends title and body as plain
 * data and checks the text, the channel and the activity opened on tap. The other turns the
 * notification switch off and sends content in the notification-payload form, which is still
 * posted.
 */
package com.github.galvaria.timary.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.github.galvaria.timary.ui.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TimaryFirebaseMessagingServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * Each call creates a new service instance and runs its onCreate before handing it the
     * message.
     */
    private fun receive(vararg pairs: Pair<String, String>) =
            Robolectric.buildService(TimaryFirebaseMessagingService::class.java).create().get()
                    .onMessageReceived(RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } }))

    @Test
    fun dataMessagePostsNotificationThatOpensSplash() {
        receive("title" to "Opened", "body" to "A capsule opened")

        assertEquals(1, notifications.size())
        val notification = notifications.allNotifications[0]
        assertEquals("Opened", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("A capsule opened", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Timary", notification.channelId)
        // The content intent is a PendingIntent, and its shadow exposes the wrapped Intent, whose
        // target activity is checked.
        assertEquals(SplashActivity::class.java.name,
                shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun notificationPayloadIsPostedWithTheSwitchOff() {
        // commit writes synchronously, so the switch is already off when the message arrives.
        context.getSharedPreferences("timary.pref", Context.MODE_PRIVATE).edit()
                .putBoolean("setting_notification", false).commit()

        receive("gcm.n.e" to "1", "gcm.n.title" to "Notice", "gcm.n.body" to "From the console")

        assertEquals(1, notifications.size())
        assertEquals("Notice", notifications.allNotifications[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
