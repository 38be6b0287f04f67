/*
 * Turns incoming Firebase messages into system notifications that reopen the app at
 * SplashActivity. onMessageReceived inspects two parts of a message, the data map and the
 * notification payload, and calls showNotification for each part present. showNotification builds
 * the tap intent and the notification, and on Android O and later first registers the channel it
 * posts to. The injected preference store is only read for the data-map case.
 */
package com.github.galvaria.timary.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.github.galvaria.timary.R
import com.github.galvaria.timary.db.PreferenceStore
import com.github.galvaria.timary.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject

class TimaryFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var preferenceStore: PreferenceStore

    override fun onCreate() {
        super.onCreate()
        // Injected right after super.onCreate so preferenceStore is set before any message is
        // handled.
        AndroidInjection.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {

        // Defaults to enabled when the flag has never been stored.
        val notificationEnabled = preferenceStore.getFlag("setting_notification", true)

        // Data messages are shown only when the map is non-empty and the user setting allows it.
        // Missing "title" or "body" keys pass null through.
        if (remoteMessage != null && remoteMessage.data.isNotEmpty() && notificationEnabled) {
            val title: String? = remoteMessage.data["title"]
            val body: String? = remoteMessage.data["body"]

            showNotification(title, body)
        }

        // The notification payload is checked separately and does not consult the setting. A
        // message carrying both parts produces two notifications.
        if (remoteMessage != null && remoteMessage.notification != null) {
            val title: String? = remoteMessage.notification?.title
            val messageBody: String? = remoteMessage.notification?.body

            showNotification(title, messageBody)
        }
    }

    private fun showNotification(title: String?, messageBody: String?) {

        // Keeps only the low 32 bits of the millisecond clock, so the id can be negative. It also
        // serves as the PendingIntent request code, keeping each notification's intent distinct.
        val notificationId = System.currentTimeMillis().toInt()

        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK makes a tap start a fresh task at the splash screen
        // instead of resuming the old back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val pending = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // The app name is used as the channel id, and createNotificationChannel gets that same
        // string, so the builder and the channel must stay in step.
        val channelId = getString(R.string.app_name)

        val builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.icon_home_off)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setColor(ContextCompat.getColor(this, R.color.grape))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pending)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))

        // Channels exist only from API 26. Creating one with an existing id leaves the registered
        // channel in place, so calling this on every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(channelId)
        }

        NotificationManagerCompat.from(this).notify(notificationId, builder.build())
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel id doubles as its user-visible name.
        val mChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)
        mChannel.lightColor = ContextCompat.getColor(this, R.color.grape)

        notificationManager.createNotificationChannel(mChannel)
    }
}
