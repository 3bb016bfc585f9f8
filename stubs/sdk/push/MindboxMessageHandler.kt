// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK's push display, not the real SDK.
// Here: a function object run by `LoggingExceptionHandler.runCatching(false, ...)` from the FCM service.
// For a Galvenor push (FCM data with MindboxTools.DATA_PUSH_ID) it shows a notification whose tap opens
// the activity whose `payloadActivities` key starts the push link (else the app's launcher activity),
// with the push id and link in the intent extras; it answers true. Any other message: false.
package push

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.firebase.messaging.RemoteMessage

class MindboxMessageHandler(
    private val tools: MindboxTools,
    private val payloadActivities: Map<String, Class<out Activity>>,
    private val message: RemoteMessage,
    private val context: Context,
) : () -> Boolean {

    override fun invoke(): Boolean {
        val data = message.data ?: return false
        val pushId = data[tools.DATA_PUSH_ID] ?: return false
        val link = data[tools.DATA_LINK]

        val target = payloadActivities.entries
            .firstOrNull { link != null && link.startsWith(it.key) }
            ?.let { Intent(context, it.value) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: payloadActivities.values.firstOrNull()?.let { Intent(context, it) }
            ?: return false
        target.putExtra(tools.EXTRA_PUSH_ID, pushId)
        if (link != null) target.putExtra(tools.EXTRA_LINK, link)
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        val notificationId = pushId.hashCode()
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            target,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat
        val notification = builder
            .setSmallIcon(icon)
            .setContentTitle(data[tools.DATA_TITLE].orEmpty())
            .setContentText(data[tools.DATA_MESSAGE].orEmpty())
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(notificationId, notification)
        return true
    }

    private companion object {
        const val CHANNEL_ID = "galvenor_push"
        const val CHANNEL_NAME = "Notifications"
    }
}
