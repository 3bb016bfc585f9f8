package qj

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel
import kotlinx.coroutines.launch

/**
 * Начало входа через Google.
 *
 * Алгоритм:
 * 1. Проверить, доступны ли сервисы Google.
 * 2. При готовности запустить [processGoogleLogin].
 * 3. При ошибке передать её в onError.
 */
internal suspend fun LoginViewModel.loginWithGoogle() {
    checkIsGooglePlayServicesAvailableUseCase.invoke(Unit).fold({ _ ->
        viewModelScope.launch {
            processGoogleLogin()
        }
    }, { error ->
        onError(error)
    })
}
