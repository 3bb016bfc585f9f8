/*
 * Handles a deep-link result for the host view model. The result is always logged, and a
 * successful ResetPassword action navigates to the reset-password screen with its token.
 * ObserveDeepLinksCoroutine wraps this as a suspend function object that takes the result as its
 * argument.
 */
package presentation.main.host

import android.util.Log
import com.welmetor.yogaclub.presentation.main.HostViewModel
import deeplink.DeepLinkAction
import either.Either
import either.onSuccess
import kotlin.coroutines.Continuation

class ObserveDeepLinksCoroutine(
    private val viewModel: HostViewModel,
    private val continuation: Continuation<Unit>?,
) : suspend (Either<Exception, DeepLinkAction?>) -> Unit {
    override suspend fun invoke(result: Either<Exception, DeepLinkAction?>) = viewModel.observeDeepLinks(result)
}

internal suspend fun HostViewModel.observeDeepLinks(result: Either<Exception, DeepLinkAction?>) {
    Log.d("DeepLinkProcessor", "HostViewModel observeDeepLinks result = $result")
    // A null action fails the is check, so it causes no navigation, just like any other action
    // type.
    result.onSuccess { action ->
        if (action is DeepLinkAction.ResetPassword) {
            navigator.navigateToResetPassword(action.resetPasswordToken)
        }
    }
}
