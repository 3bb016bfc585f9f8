/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * HostActivity. onMessageReceived takes the title and body from the notification payload, and
 * takes the first data value, which it passes to the activity as the PUSH_OBJECT extra through a
 * back-stack PendingIntent. On Android O and later it first creates the vibrating, high-importance
 * channel if missing.
 */
package com.welmetor.yogaclub.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.presentation.main.HostActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("onMessage", "geted")

        if (remoteMessage.data.keys.isNotEmpty()) {
            Log.e(
                "testingPushData",
                remoteMessage.data.keys.first() + " + " + remoteMessage.data.values.first()
            )
        } else {
            Log.e("testingPushData", "collection is empty")
        }
        var title = ""
        var messageBody = ""
        var pushData = ""

        // The notification payload is null for data-only messages, so title and body stay empty
        // strings.
        remoteMessage.notification?.let {
            title = it.title ?: ""
            messageBody = it.body ?: ""
        }
        // Only the first data value is forwarded and the other entries are dropped; an empty map
        // yields an empty string.
        pushData = remoteMessage.data.values.firstOrNull() ?: ""
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val resultIntent = Intent(this, HostActivity::class.java)
        // These flags clear any existing task, so tapping starts HostActivity afresh.
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        resultIntent.putExtra("PUSH_OBJECT", pushData)

        // Request code 0 is reused for every message and FLAG_UPDATE_CURRENT swaps in the newest
        // extras, so the pending intent carries the latest PUSH_OBJECT; FLAG_IMMUTABLE is required
        // from Android 12.
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
            // Add the intent to the stack.
            addNextIntent(resultIntent)
            // Get the PendingIntent containing the entire back stack.
            getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        }

        // The first value is the delay before vibrating, then durations alternate on and off in
        // milliseconds: wait 100, vibrate 200, pause 300, and so on.
        val vibrations = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        val notificationId = 12345678
        val channelId = "12345678"
        lateinit var notification: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when missing; the system keeps an existing channel's
            // importance and vibration, so edits here don't reach devices that already have it.
            val channel = notificationManager.getNotificationChannel(channelId)
            if (channel == null) {

                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channelId, channelId, importance)
                mChannel.enableVibration(true)
                mChannel.vibrationPattern = vibrations
                notificationManager.createNotificationChannel(mChannel)
            }
            notification = NotificationCompat.Builder(this, channelId)
            notification.setLargeIcon(null as Bitmap?)
            notification.setContentTitle(title)
            notification.setSmallIcon(R.drawable.ic_launcher_foreground)
            notification.setContentText(messageBody)
            notification.setDefaults(-1) // all defaults, lights shown
            notification.setAutoCancel(true)
            notification.setGroup(channelId)
            notification.setContentIntent(resultPendingIntent)
            notification.setGroupSummary(true)
            notification.setPriority(NotificationCompat.PRIORITY_MAX)
            notification.setVibrate(vibrations)
        } else {
            notification = NotificationCompat.Builder(this)
            notification.setContentTitle(title)
            notification.setAutoCancel(true)
            notification.setContentText(messageBody)
            notification.setSmallIcon(R.drawable.ic_launcher_foreground)
            notification.setGroup(channelId)
            notification.setContentIntent(resultPendingIntent)
            notification.setGroupSummary(true)
            notification.setPriority(NotificationCompat.PRIORITY_MAX)
            notification.setChannelId(channelId)
        }
        // Reusing notificationId replaces any earlier notification from this service rather than
        // stacking them.
        notificationManager.notify(
            notificationId,
            notification.build()
        )
    }

    override fun onNewToken(token: String) {
        Log.e("testingFCMTocen", token)
    }
}
