/*
 * Fetches the user's notification settings as a no-input use case by delegating to the repository.
 */
package notifications2

import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings
import usecase.UseCase

class NotificationSettingsFetcher (
    private val repository: NotificationSettingsRepository
) : UseCase<Unit, NotificationsUserSettings>() {

    /**
     * No error handling here, so repository failures reach the caller.
     */
    override suspend fun execute(params: Unit): NotificationsUserSettings {
        return repository.getNotificationsSettings()
    }
}
