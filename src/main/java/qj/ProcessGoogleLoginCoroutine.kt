/*
 * Picks the next Google sign-in step from the last signed-in account. With no account or no ID
 * token, it queues a SignInEvent carrying the sign-in intent. With a usable account, it continues
 * in lastGoogleSignAccountCoroutine, and an error goes to onError.
 */
package qj

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginEvent
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel
import kotlinx.coroutines.launch

/**
 * Получает Google‑аккаунт и либо продолжает авторизацию, либо
 * переводит UI в ожидание результата Google Sign‑In.
 */
internal suspend fun LoginViewModel.processGoogleLogin() {
    getGoogleLastSignedAccountUseCase.invoke(Unit).fold({ account ->
        if (account == null || account.idToken == null) {
            events.enqueue(LoginEvent.SignInEvent(googleSignInClient.signInIntent))
        } else {
            // Launched, not awaited, so this function can return before that step finishes.
            viewModelScope.launch {
                lastGoogleSignAccountCoroutine(account)
            }
        }
    }, { error ->
        onError(error)
    })
}
