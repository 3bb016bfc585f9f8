package com.welmetor.yogaclub.feature.main.signing.success_registration.presentation

import app.common.observers.BaseViewModel
import app.registration.success.RegistrationEmptyState
import app.googlefit.ShouldShowGoogleFitAuthUseCase
import navigation.SuccessRegistrationNavigator

class SuccessRegistrationViewModel(
    private val navigator: SuccessRegistrationNavigator,
    private val shouldShowGoogleFitAuthUseCase: ShouldShowGoogleFitAuthUseCase
) : BaseViewModel<RegistrationEmptyState>(RegistrationEmptyState()) {
}
