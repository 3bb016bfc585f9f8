/*
 * Turns deep-link actions into navigation in two steps. processDeepLink stores each action through
 * saveDeepLinkUseCase. A single collection of getDeepLinkUseCase, started on the first call, hands
 * each emitted link to ObserveDeepLinksCoroutine. That collection waits for the home navigation
 * job, so the home screen is shown first. Everything runs in viewModelScope and stops when the
 * ViewModel is cleared.
 */
package com.welmetor.yogaclub.presentation.main

import androidx.lifecycle.viewModelScope
import deeplink.DeepLinkAction
import app.domain.GetDeepLinkUseCase
import app.domain.SaveDeepLinkUseCase
import app.domain.ShouldUserLoginUseCase
import app.googlefit.ShouldShowGoogleFitAuthUseCase
import presentation.main.host.GoToHomeCoroutine
import presentation.main.host.ObserveDeepLinksCoroutine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.common.observers.BaseViewModel
import app.common.observers.ViewState
import router.HostUseCase

class HostViewModel(
    internal val navigator: HostUseCase,
    internal val saveDeepLinkUseCase: SaveDeepLinkUseCase,
    internal val shouldShowGoogleFitAuthUseCase: ShouldShowGoogleFitAuthUseCase,
    internal val shouldUserLoginUserStory: ShouldUserLoginUseCase,
    internal val getDeepLinkUseCase: GetDeepLinkUseCase,
) : BaseViewModel<HostViewModel.InitialState>(initialState = HostViewModel.InitialState()) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    class InitialState : ViewState

    /**
     * Null until the first processDeepLink call and never reset, so the collection starts at most
     * once per ViewModel.
     */
    private var deepLinksJob: Job? = null

    fun processDeepLink(deepLinkAction: DeepLinkAction) {
        if (deepLinksJob == null) {
            // The start screen first: the deep link's screen then opens on top of it
            val home = viewModelScope.launch(block = GoToHomeCoroutine(this, null))
            deepLinksJob = getDeepLinkUseCase(Unit)
                .onStart { home.join() }
                .onEach(ObserveDeepLinksCoroutine(this, null))
                .launchIn(viewModelScope)
        }
        // Runs on every call, including the first, so each action is saved even while the
        // collection is still waiting for the home screen.
        viewModelScope.launch {
            saveDeepLinkUseCase(deepLinkAction)
        }
    }
}
