/*
 * Requests an auth token for the given Google account and folds the outcome into
 * GoogleSignInLoginRef or GoogleSignInErrorRef.
 */
package qj

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel

suspend fun LoginViewModel.lastGoogleSignAccountCoroutine(account: GoogleSignInAccount) {
    getGoogleAuthTokenUseCase(account).fold(
        GoogleSignInLoginRef(this),
        GoogleSignInErrorRef(this)
    )
}
