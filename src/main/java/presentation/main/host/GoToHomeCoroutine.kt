/*
 * Routes the host view model from the login check. The use case's result either sends the user to
 * login, starts the Google Fit check, or reports the error through onError. GoToHomeCoroutine is a
 * suspend function object whose invoke just calls goToHome.
 */
package presentation.main.host

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.presentation.main.HostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class GoToHomeCoroutine(
    private val viewModel: HostViewModel,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.goToHome()
}

internal suspend fun HostViewModel.goToHome() {
    shouldUserLoginUserStory(Unit).fold(
        onRight = { shouldUserAuth ->
            if (shouldUserAuth) {
                navigator.navigateToLogin()
            } else {
                // The Google Fit check runs in a new coroutine on viewModelScope, so goToHome
                // returns without waiting for it.
                viewModelScope.launch {
                    shouldLoginToGoogleFit()
                }
            }
        },
        fnL = { error ->
            onError(error)
        }
    )
}
