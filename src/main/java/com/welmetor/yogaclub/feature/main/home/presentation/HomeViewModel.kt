/*
 * Backs the home screen by starting independent coroutines in viewModelScope at creation:
 * subscription validation, content fetching, applying the user's language, resuming downloads, and
 * feeding the stored bottom-menu id and the notification-dialog flag into HomeViewState. Each of
 * those two state fields is exposed as its own LiveData that emits only on change. A purchase flow
 * re-runs subscription validation when it reports true. All jobs share viewModelScope, so they end
 * when the view model is cleared.
 */
package com.welmetor.yogaclub.feature.main.home.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import challenges2.GetChallengeDetailUseCase

import com.welmetor.yogaclub.feature.player.service.VideoDownloadService

import app.common.observers.BaseViewModel

import app.main.usecase.FetchContentUserStory

import com.google.android.exoplayer2.util.Util

import app.domain.GetDeepLinkUseCase
import app.domain.GetUserUseCase
import app.domain.SettingsStorage

import app.player.DownloadRepository

import android.content.Intent

import home.HomeViewState

import either.getOrNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.home.domain.SetUserLanguageUseCase

import app.lesson.GetLessonByIdUseCase

import navigation.Navigator

import notifications2.NotificationSettingsFetcher
import notifications2.NotificationSettingsRepository

import app.subscriptions.ActiveSubscriptionsValidator
import app.subscriptions.ObserveSubscriptionsUseCase

class HomeViewModel(
    internal val navigator: Navigator,
    internal val fetchContentUserStory: FetchContentUserStory,
    getUserLanguageUseCase: GetUserUseCase,
    internal val setUserLanguageUseCase: SetUserLanguageUseCase,
    internal val getDeepLinkUseCase: GetDeepLinkUseCase,
    internal val getLessonByIdUseCase: GetLessonByIdUseCase,
    internal val getChallengeByIdUseCase: GetChallengeDetailUseCase,
    internal val validateActiveSubscriptionsUserStory: ActiveSubscriptionsValidator,
    onPurchaseCompletedUseCase: ObserveSubscriptionsUseCase,
    internal val notificationRepository: NotificationSettingsRepository,
    internal val getNotificationsUserSettingsUseCAse: NotificationSettingsFetcher,
    videoDownloadManager: DownloadRepository,
    internal val appPreferencesStorage: SettingsStorage
) : BaseViewModel<HomeViewState>(HomeViewState()), DefaultLifecycleObserver {

    /**
     * Maps each state to its bottom menu id and drops repeats, so observers are not notified again
     * when only other fields change.
     */
    val navigationBottomMenuId = stateLiveData
        .map { it.bottomMenuNavigationId }
        .distinctUntilChanged()

    /**
     * Same pattern for the showNotificationDialog flag, which is set only by the
     * notification-settings coroutine at the end of init.
     */
    val bannersLiveData = stateLiveData
        .map { it.showNotificationDialog }
        .distinctUntilChanged()

    init {
        // Runs in its own coroutine so the rest of init does not wait for it.
        viewModelScope.launch {
            validateActiveSubscriptionsUserStory(Unit)
        }
        getUserLanguageUseCase(Unit)
            .onEach { result ->
                result.getOrNull()?.let { language -> setUserLanguageUseCase(language) }
            }
            // A failed language lookup is ignored.
            .catch { }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            fetchContentUserStory(Unit)
        }
        onPurchaseCompletedUseCase(Unit)
            .onEach { result ->
                if (result.getOrNull() == true) {
                    // Only an explicit true revalidates; false, null or a failed result is
                    // ignored.
                    validateActiveSubscriptionsUserStory(Unit)
                }
            }
            .launchIn(viewModelScope)
        // The download repository supplies the Context used to build and start the service intent.
        val context = videoDownloadManager.context
        // Resumes pending video downloads.
        Util.startForegroundService(
            context,
            Intent(
                context,
                VideoDownloadService::class.java
            ).setAction("com.google.android.exoplayer.downloadService.action.RESUME_DOWNLOADS")
        )
        viewModelScope.launch {
            // Collects until the scope ends; each stored id is copied into the current state,
            // keeping its other fields.
            appPreferencesStorage.getBottomMenuNavigationId().collect { id ->
                setState(currentState.copy(bottomMenuNavigationId = id))
            }
        }
        viewModelScope.launch {
            // A failed or null settings result returns early, leaving showNotificationDialog at
            // its HomeViewState() default.
            val settings = getNotificationsUserSettingsUseCAse(Unit).getOrNull() ?: return@launch
            setState(
                currentState.copy(
                    showNotificationDialog = notificationRepository.shouldShowNotificationDialog(settings)
                )
            )
        }
    }

    internal var isSetUp = false

    fun goBack() {
        navigator.goBack()
    }

    fun resetNavigationBottomMenuId() {
        viewModelScope.launch {
            // Only writes defaultIndex to storage; the state, and with it navigationBottomMenuId,
            // change only if the flow collected in init re-emits the saved value.
            appPreferencesStorage.saveBottomMenuNavigationId(defaultIndex)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
