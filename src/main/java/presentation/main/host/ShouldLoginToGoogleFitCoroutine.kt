/*
 * Asks a use case whether Google Fit sign-in is needed, then opens that login or the main screen;
 * failures go to onError.
 */
package presentation.main.host

import com.welmetor.yogaclub.presentation.main.HostViewModel
import either.doOnSuccess
import either.onFailure

internal suspend fun HostViewModel.shouldLoginToGoogleFit() {
    shouldShowGoogleFitAuthUseCase(Unit)
        .doOnSuccess { shouldShowGoogleFitAuth ->
            if (shouldShowGoogleFitAuth) {
                navigator.navigateToGoogleFitLogin()
            } else {
                navigator.openMainScreen()
            }
        }
        .onFailure { onError(it) }
}
