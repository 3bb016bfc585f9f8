/*
 * Signs in with a Google token: it gets the user id, sets the current language and ignores that
 * result, then signs in. The outcome goes to LoginSuccessHandler or LoginErrorRef.
 */
package qj

import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel
import app.domain.ResetDeviceAccessUseCase
import either.flatMapSuspendable
import either.getOrNull

suspend fun LoginViewModel.loginCoroutine(token: String) {
    getUserIdUseCase(Unit)
        .flatMapSuspendable {
            val currentLanguage = getUserLanguage()
            setUserLanguageUseCase(currentLanguage).getOrNull()
            signInByGoogleUseCase(ResetDeviceAccessUseCase.Params(it, token))
        }
        .fold(LoginSuccessHandler(this), LoginErrorRef(this))
}
