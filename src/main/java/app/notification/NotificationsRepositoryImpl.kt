/*
 * Implements the notification settings repository by passing each suspend call to
 * NotificationsApi, with no caching or mapping. Only token registration builds its own payload.
 * Exceptions from the API are not caught here and reach the caller.
 */
package app.notification

import com.welmetor.yogaclub.feature.main.profile.notification.data.DeviceForSend
import com.welmetor.yogaclub.feature.main.profile.notification.data.NotificationsUserSettingsForSend
import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings
import notifications.NotificationsApi
import notifications2.NotificationSettingsRepository
import java.util.TimeZone

class NotificationsRepositoryImpl(
    private val remoteDataSource: NotificationsApi
) : NotificationSettingsRepository {

    override suspend fun getNotificationsSettings(): NotificationsUserSettings {
        return remoteDataSource.fetchNotificationsSettings()
    }

    /**
     * Sends the token with environment fixed to "prod" and the device's default time zone ID, read
     * each time this method runs.
     */
    override suspend fun sendFCMToken(token: String) {
        remoteDataSource.registerDevice(
            DeviceForSend(
                mapOf(
                    "token" to token,
                    "environment" to "prod",
                    "time_zone" to TimeZone.getDefault().id
                )
            )
        )

    }

    override suspend fun updateNotificationsSettings(settings: NotificationsUserSettingsForSend): NotificationsUserSettings {
        return remoteDataSource.updateNotificationsSettings(settings)
    }
}
