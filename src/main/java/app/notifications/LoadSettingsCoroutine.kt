/*
 * Fetches the user's notification settings through the view model's use case. On success it
 * launches a coroutine on the main dispatcher in viewModelScope, which stores the settings with
 * SaveSettingsCoroutine. On failure it passes the error to onError.
 */
package app.notifications

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.profile.notification.presentation.NotificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadSettingsCoroutine(
	private val model: NotificationViewModel
) {
	internal suspend fun run() {
		val getNotificationsUserSettingsUseCase = model.getNotificationsUserSettingsUseCase
		getNotificationsUserSettingsUseCase(Unit).fold(
			{ settings -> model.viewModelScope.launch(Dispatchers.Main) {
				SaveSettingsCoroutine(model, settings).run()
			}} ,
			model::onError
		)
	}
}
