/*
 * Turns the intent returned from Google sign-in into a GoogleSignInResult, with a null intent
 * counted as canceled. It asks the token use case for a token from that result. It then folds the
 * outcome into GoogleAuthLoginRef, which starts login, or GoogleAuthErrorRef, which reports the
 * error.
 */
package qj

import android.content.Intent
import auth.google.GoogleLoginUseCase
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.Status
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel

suspend fun LoginViewModel.handleGoogleAuthResultCoroutine(intent: Intent?) {
    // Builds the sign-in result from the account and status extras of the returned intent
    val result = if (intent == null) GoogleSignInResult(null, Status.RESULT_CANCELED)
    else {
        val status = intent.getParcelableExtra<Status>("googleSignInStatus")
        val account = intent.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
        // A present account yields success whatever the status extra says; without an account, a
        // missing status becomes canceled.
        if (account == null) GoogleSignInResult(null, status ?: Status.RESULT_CANCELED) else GoogleSignInResult(account, Status.RESULT_SUCCESS)
    }

    getGoogleAuthTokenFromSignInResultUseCase(GoogleLoginUseCase.Params(result)).fold(
        GoogleAuthLoginRef(this),
        GoogleAuthErrorRef(this)
    )
}
