package com.welmetor.yogaclub.feature.main.home.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.m_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import challenges2.GetChallengeDetailUseCase

import com.welmetor.yogaclub.feature.player.service.VideoDownloadService

import app.common.observers.BaseViewModel

import app.main.usecase.FetchContentUserStory

import d8.k0_2

import app.domain.GetDeepLinkUseCase
import app.domain.GetUserUseCase
import app.domain.SettingsStorage

import app.player.DownloadRepository

import g7.n_2

import home.HomeViewState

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
    private val navigator: Navigator,
    private val fetchContentUserStory: FetchContentUserStory,
    getUserLanguageUseCase: GetUserUseCase,
    private val setUserLanguageUseCase: SetUserLanguageUseCase,
    private val getDeepLinkUseCase: GetDeepLinkUseCase,
    private val getLessonByIdUseCase: GetLessonByIdUseCase,
    private val getChallengeByIdUseCase: GetChallengeDetailUseCase,
    private val validateActiveSubscriptionsUserStory: ActiveSubscriptionsValidator,
    onPurchaseCompletedUseCase: ObserveSubscriptionsUseCase,
    private val notificationRepository: NotificationSettingsRepository,
    private val getNotificationsUserSettingsUseCAse: NotificationSettingsFetcher,
    videoDownloadManager: DownloadRepository,
    private val appPreferencesStorage: SettingsStorage
) : BaseViewModel<HomeViewState>(HomeViewState()), m_2 {

    val itemsLiveData = stateLiveData
        .map { it.bottomMenuNavigationId }
        .distinctUntilChanged()

    val bannersLiveData = stateLiveData
        .map { it.showNotificationDialog }
        .distinctUntilChanged()

    init {
        viewModelScope.launch {
            validateActiveSubscriptionsUserStory(Unit)
        }
        getUserLanguageUseCase(Unit)
            .onEach { result ->
                result.fold({}, { language -> setUserLanguageUseCase(language) })
            }
            // A failed language lookup is ignored.
            .catch { }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            fetchContentUserStory(Unit)
        }
        onPurchaseCompletedUseCase(Unit)
            .onEach { result ->
                result.fold({}, { completed ->
                    if (completed) {
                        validateActiveSubscriptionsUserStory(Unit)
                    }
                })
            }
            .launchIn(viewModelScope)
        val context = videoDownloadManager.context
        // Resumes pending video downloads.
        k0_2.S(
            context,
            n_2.c(
                context,
                VideoDownloadService::class.java,
                "com.google.android.exoplayer.downloadService.action.RESUME_DOWNLOADS"
            )
        )
        viewModelScope.launch {
            appPreferencesStorage.getBottomMenuNavigationId().collect { id ->
                setState(currentState.copy(bottomMenuNavigationId = id))
            }
        }
        viewModelScope.launch {
            val settings = getNotificationsUserSettingsUseCAse(Unit)
            setState(
                currentState.copy(
                    showNotificationDialog = notificationRepository.shouldShowNotificationDialog(settings)
                )
            )
        }
    }

    fun goBack() {
        navigator.goBack()
    }

    fun resetNavigationBottomMenuId() {
        viewModelScope.launch {
            appPreferencesStorage.saveBottomMenuNavigationId(defaultIndex)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
