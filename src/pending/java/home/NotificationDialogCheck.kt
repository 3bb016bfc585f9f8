/*
 * Decides whether home should show the notification dialog, using PushesModalHelper's stored rule
 * together with the user's email and push settings.
 */
package home

import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings
import localization.PushesModalHelper

class NotificationDialogCheck(
    private val model: HomeViewModel,
    private val settings: NotificationsUserSettings
) {

    suspend fun check() {
        if (PushesModalHelper.needToShowNotificationModal(model.appPreferencesStorage)) {
            // The dialog is shown only while at least one notification channel is off.
            if (!settings.emailNotification || !settings.pushNotification) {
                // For example, email on and push off sets showNotificationDialog to true. This
                // code only ever sets the flag and never clears it.
                model.setState(
                    model.state.copy(
                        showNotificationDialog = true
                    )
                )
            }
        }
    }

}
