package app.registration.success

import com.welmetor.yogaclub.feature.main.signing.success_registration.presentation.SuccessRegistrationViewModel
import either.doOnSuccess
import either.onFailure

context(SuccessRegistrationViewModel)
suspend fun showMainContinuation() {
    shouldShowGoogleFitAuthUseCase(Unit)
            .doOnSuccess { shouldShow ->
                if (shouldShow) navigator.navigateToGoogleFitAuth()
                else navigator.navigateToMain()
            }
            .onFailure(::onError)
}
