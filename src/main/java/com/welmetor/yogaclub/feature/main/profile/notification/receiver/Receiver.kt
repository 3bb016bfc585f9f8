/*
 * Posts a fixed alarm notification whenever a broadcast arrives, after logging the intent's action
 * and its "extra" string at error level. The notification uses the channel from NotificationUtils
 * and the default notification sound, and it clears itself when tapped.
 */
package com.welmetor.yogaclub.feature.main.profile.notification.receiver

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.welmetor.yogaclub.R
import utils.NotificationUtils

class Receiver : BroadcastReceiver() {
    val logTag = "myLogs"

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e(logTag, "onReceive")
        Log.e(logTag, "action = " + intent?.action)
        Log.e(logTag, "extra = " + intent?.getStringExtra("extra"))

        // Without a context nothing can be built, so the broadcast is only logged.
        if (context != null) {
            val notificationUtils = NotificationUtils(context)
            val notification: Notification =
                NotificationCompat.Builder(notificationUtils.applicationContext, notificationUtils.channelId)
                    .setContentTitle("Alarm!")
                    .setContentText("Your AlarmManager is working.")
                    .setSmallIcon(R.drawable.ic_small_logo)
                    // yellow accent
                    .setColor(-256)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setAutoCancel(true)
                    .build()
            // The fixed id 150 makes each new alarm replace one still shown instead of stacking.
            NotificationUtils(context).getManager().notify(150, notification)
        }
    }
}
