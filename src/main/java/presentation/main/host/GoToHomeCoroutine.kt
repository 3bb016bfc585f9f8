package presentation.main.host

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.presentation.main.HostViewModel
import kotlinx.coroutines.launch

internal suspend fun HostViewModel.goToHome() {
    shouldUserLoginUserStory(Unit).fold(
        fnL = { shouldUserAuth ->
            if (shouldUserAuth) {
                navigator.navigateToLogin()
            } else {
                viewModelScope.launch {
                    shouldLoginToGoogleFit()
                }
            }
        },
        fnR = { error ->
            onError(error)
        }
    )
}
