/*
 * Holds the Google Fit screen's state and exposes only its connection flag to the view. Leaving
 * the screen runs the skip use case in viewModelScope before navigating onward.
 */
package com.welmetor.yogaclub.feature.main.googlefit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import either.doOnSuccess
import googlefit.state.ConnectGoogleFitViewState
import kotlinx.coroutines.launch
import navigation.ConnectGoogleFitNavigator
import app.signin.GoogleSignInHelper
import app.googlefit.SkipGoogleFitAuthUseCase

class ConnectGoogleFitViewModel(
    val navigator: ConnectGoogleFitNavigator,
    private val skipGoogleFitAuthUseCase: SkipGoogleFitAuthUseCase,
    val googleFitAccountManager: GoogleSignInHelper,
) : BaseViewModel<ConnectGoogleFitViewState>(ConnectGoogleFitViewState()) {

    /**
     * distinctUntilChanged suppresses repeated values, so state updates that keep isConnected
     * false emit nothing.
     */
    val viewState: LiveData<Boolean> = stateLiveData
        .map { it.isConnected }
        .distinctUntilChanged()

    fun onBackPressed() {
        // Navigation happens only on success, and a failed result keeps the user on this screen.
        viewModelScope.launch {
            skipGoogleFitAuthUseCase(Unit)
                .doOnSuccess { navigator.openNextScreen(state.isFromLogin) }
        }
    }

}
