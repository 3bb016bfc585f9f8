/*
 * View state that holds the current notification settings and starts from a default-constructed
 * NotificationsUserSettings.
 */
package app.notifications

import app.common.observers.ViewState
import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings

data class NotificationViewState(
    var notificationsUserSettings: NotificationsUserSettings = NotificationsUserSettings()
) : ViewState
