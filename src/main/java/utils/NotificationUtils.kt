/*
 * Wraps the application context. Creating an instance makes sure the lesson_reminders channel
 * exists on Android O and later, where notifications need a channel. getManager gives the system
 * NotificationManager.
 */
package utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import com.welmetor.yogaclub.R

/** The lesson reminders' notification channel (made on first use) and the system's notification manager. */
class NotificationUtils(base: Context) : ContextWrapper(base.applicationContext) {

    val channelId = "lesson_reminders"

    init {
        // Below O there are no channels. From O on, the channel is created only when the manager
        // does not have it yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getManager().getNotificationChannel(channelId) == null) {
            getManager().createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.lesson_reminders_channel), NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    /**
     * Looked up anew from the wrapped application context on each call.
     */
    fun getManager(): NotificationManager = getSystemService(NotificationManager::class.java)
}
