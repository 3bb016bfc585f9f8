/*
 * Fetches the user's notification settings. On success it starts a main-dispatcher coroutine that
 * runs NotificationDialogCheck, and on failure it passes the error to onError. launch returns once
 * the fetch is folded, without waiting for the check.
 */
package home

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationDialogLauncher(private val model: HomeViewModel) {

    suspend fun launch() {
        model
            .getNotificationsUserSettingsUseCase(Unit)
            .fold(NotificationSettingsHandler(model), NotificationDialogErrorRef(model))
    }

    class NotificationSettingsHandler(private val model: HomeViewModel) : (NotificationsUserSettings) -> Job {
        override fun invoke(settings: NotificationsUserSettings): Job =
            model.viewModelScope.launch(Dispatchers.Main) {
                NotificationDialogCheck(model, settings).check()
            }
    }

    class NotificationDialogErrorRef(private val model: HomeViewModel) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            model.onError(throwable)
        }
    }

}
