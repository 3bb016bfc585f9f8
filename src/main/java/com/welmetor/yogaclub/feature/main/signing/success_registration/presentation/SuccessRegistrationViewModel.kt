/*
 * Holds the state for the screen shown after registration succeeds, starting from an empty
 * RegistrationEmptyState, and exposes its navigator and Google Fit use case to code in the same
 * module.
 */
package com.welmetor.yogaclub.feature.main.signing.success_registration.presentation

import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.registration.success.showMainContinuation
import kotlinx.coroutines.launch
import app.registration.success.RegistrationEmptyState
import app.googlefit.ShouldShowGoogleFitAuthUseCase
import navigation.SuccessRegistrationNavigator

class SuccessRegistrationViewModel(
    internal val navigator: SuccessRegistrationNavigator,
    internal val shouldShowGoogleFitAuthUseCase: ShouldShowGoogleFitAuthUseCase
) : BaseViewModel<RegistrationEmptyState>(RegistrationEmptyState()) {

    fun showMain() {
        // The continuation runs in viewModelScope, so it is cancelled when this ViewModel is
        // cleared.
        viewModelScope.launch { showMainContinuation() }
    }
}
