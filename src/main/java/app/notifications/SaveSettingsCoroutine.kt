/*
 * Stores fetched notification settings by setting the view model's state to a copy of the current
 * state with the settings replaced. The existing state object is not mutated.
 */
package app.notifications

import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings
import com.welmetor.yogaclub.feature.main.profile.notification.presentation.NotificationViewModel

internal class SaveSettingsCoroutine(
	private val model: NotificationViewModel,
	private val settings: NotificationsUserSettings
) {
	internal fun run() {
		val nowState = model.state
		model.state = nowState.copy(notificationsUserSettings = settings)
	}
}
