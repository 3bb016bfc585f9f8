/*
 * Use case that passes the settings held in UpdateParams straight to the repository's update call
 * and returns its result unchanged.
 */
package notifications

import com.welmetor.yogaclub.feature.main.profile.notification.data.NotificationsUserSettingsForSend
import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings
import notifications2.NotificationSettingsRepository
import usecase.UseCase

class SettingsUpdater(
    private val repository: NotificationSettingsRepository
) : UseCase<SettingsUpdater.UpdateParams, NotificationsUserSettings>() {

    /**
     * Wraps the payload because UseCase takes a single params type.
     */
    class UpdateParams(val settings: NotificationsUserSettingsForSend)

    override suspend fun execute(params: UpdateParams) =
        repository.updateNotificationsSettings(params.settings)
}
