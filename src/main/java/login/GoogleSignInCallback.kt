/*
 * Passes the Google sign-in activity's result to the login fragment's ViewModel and runs the
 * handling inside that ViewModel's scope.
 */
package login

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import kotlinx.coroutines.launch
import qj.handleGoogleAuthResultCoroutine

/** Hands the Google sign-in screen's result to the login ViewModel. */
class GoogleSignInCallback(private val fragment: LoginFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val model = fragment.viewModel
        // The handling is tied to the ViewModel's life, not the callback's, so it is cancelled
        // only when the ViewModel is cleared.
        model.viewModelScope.launch {
            // The result code is not checked: the returned Intent is passed on as it is, and it
            // may be null.
            model.handleGoogleAuthResultCoroutine(result.data)
        }
    }
}
