/*
 * Declares the suspend operations that read and update a user's notification settings and send an
 * FCM token, so callers must run them in a coroutine.
 */
package notifications2

import com.welmetor.yogaclub.feature.main.profile.notification.data.NotificationsUserSettingsForSend
import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings

interface NotificationSettingsRepository {
    suspend fun getNotificationsSettings(): NotificationsUserSettings
    suspend fun updateNotificationsSettings(settings: NotificationsUserSettingsForSend): NotificationsUserSettings
    suspend fun sendFCMToken(token: String)

    /** Whether to offer turning notifications on: while one of the channels is off. */
    fun shouldShowNotificationDialog(settings: NotificationsUserSettings): Boolean =
        !settings.emailNotification || !settings.pushNotification
}
