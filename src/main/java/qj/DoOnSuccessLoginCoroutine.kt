/*
 * Authorizes the user as a customer on the IO dispatcher, then picks onboarding or main navigation
 * from the use case's result.
 */
package qj

import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel
import either.doOnError
import either.doOnSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginViewModel.doOnSuccessLoginCoroutine(userId: Long) {
    withContext(Dispatchers.IO) {
        galvenorService.authorizeCustomer(userId.toString())
    }
    // Starts only after withContext returns, so authorization finishes before any navigation.
    shouldShowGoogleFitAuthUseCase(Unit).doOnSuccess {
        if (it) {
            navigator.navigateToOnboarding()
        } else {
            navigator.navigateToMain()
        }
    }.doOnError {
        onError(it)
    }
}
