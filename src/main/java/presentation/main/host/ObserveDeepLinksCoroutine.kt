package presentation.main.host

import android.util.Log
import com.welmetor.yogaclub.presentation.main.HostViewModel
import deeplink.DeepLinkAction
import either.Either
import either.onSuccess

internal suspend fun HostViewModel.observeDeepLinks(result: Either<Throwable, DeepLinkAction>) {
    Log.d("DeepLinkProcessor", "HostViewModel observeDeepLinks result = $result")
    result.onSuccess { action ->
        if (action is DeepLinkAction.ResetPassword) {
            navigator.navigateToResetPassword(action.resetPasswordToken)
        }
    }
}
