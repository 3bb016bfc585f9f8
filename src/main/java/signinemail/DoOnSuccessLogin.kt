/*
 * After an email sign-in, authorizes the customer on a background dispatcher, then navigates based
 * on whether a Google Fit authorization dialog is needed; a failed check goes to the view model's
 * error handler.
 */
package signinemail

import com.welmetor.yogaclub.feature.main.signing.signin.presentation.SignInByEmailViewModel
import either.doOnSuccess
import either.onFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun doOnSuccessLogin(
    model: SignInByEmailViewModel,
    userId: Long
) {
    model.shouldShowGoogleFitAuthUseCase(Unit)
        .doOnSuccess { shouldShowGoogleFitAuthDialog ->
            withContext(Dispatchers.Default) {
                // This suspends until authorization returns, so navigation below only happens
                // after it; the id is passed as its decimal string.
                model.galvenorService.authorizeCustomer(userId.toString())
            }
            if (shouldShowGoogleFitAuthDialog) {
                model.navigator.onLoginNeedingGoogleFitAuth()
            } else {
                model.navigator.onLoginSuccess()
            }
        }.onFailure(model::onError)
}
