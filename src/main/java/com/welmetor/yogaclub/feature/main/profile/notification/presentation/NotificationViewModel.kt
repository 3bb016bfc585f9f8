/*
 * Keeps the notification settings inside the view state and exposes them as LiveData. Loading goes
 * through LoadSettingsCoroutine, and saving goes through the SettingsUpdater use case. A save is
 * launched in viewModelScope. On success, the settings the updater returns replace those in the
 * current state on the main thread, so observers see the returned values rather than the ones
 * sent. Failures are passed to onError.
 */
package com.welmetor.yogaclub.feature.main.profile.notification.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import com.welmetor.yogaclub.feature.main.profile.notification.data.NotificationsUserSettingsForSend
import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings
import notifications2.NotificationSettingsFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.HomeNavigator
import navigation.Navigator
import notifications.SettingsUpdater
import app.notifications.LoadSettingsCoroutine
import app.notifications.NotificationViewState

class NotificationViewModel(
    internal val navigator: Navigator,
    private val homeNavigator: HomeNavigator,
    internal val getNotificationsUserSettingsUseCase: NotificationSettingsFetcher,
    private val sendNotificationsUserSettingsUseCase: SettingsUpdater
) : BaseViewModel<NotificationViewState>(NotificationViewState()) {

    /**
     * Emits only when the settings part of the state changes by equals, so other state updates
     * don't re-notify observers.
     */
    val userSettings: LiveData<NotificationsUserSettings> =
        stateLiveData.map { viewState -> viewState.notificationsUserSettings }.distinctUntilChanged()

    /** The Notifications screen's settings, as the server holds them. */
    suspend fun loadNotificationUserSettings() = LoadSettingsCoroutine(this).run()

    fun sendNotificationUserSettings(settings: NotificationsUserSettingsForSend) {
        viewModelScope.launch {
            val result = sendNotificationsUserSettingsUseCase(SettingsUpdater.UpdateParams(settings))
            result.fold(
                { userSettings ->
                    viewModelScope.launch(Dispatchers.Main) {
                        // Copying keeps every other field of the current state as it was.
                        setState(currentState.copy(notificationsUserSettings = userSettings))
                    }
                },
                ::onError
            )
        }
    }
}
