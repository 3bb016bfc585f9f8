/*
 * Picks the next screen: a boolean from the use case chooses Google Fit auth or main navigation.
 */
package app.registration.success

import com.welmetor.yogaclub.feature.main.signing.success_registration.presentation.SuccessRegistrationViewModel
import either.doOnSuccess
import either.onFailure

suspend fun SuccessRegistrationViewModel.showMainContinuation() {
    // A failed result skips navigation entirely and is passed to onError.
    shouldShowGoogleFitAuthUseCase(Unit)
            .doOnSuccess { shouldShow ->
                if (shouldShow) navigator.navigateToGoogleFitAuth()
                else navigator.navigateToMain()
            }
            .onFailure(::onError)
}
