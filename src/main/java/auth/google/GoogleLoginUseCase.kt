/*
 * Turns a Google sign-in result into a token string. A null or failed result, or one without an
 * account, ends in a MessageCauseException with one shared localized message. Otherwise the
 * account goes to getToken2.
 */
package auth.google

import app.data.GoogleAuthTokenFetcher
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.welmetor.yogaclub.R
import errors.MessageCauseException
import resources.ResourceProvider
import usecase.UseCase

class GoogleLoginUseCase(
    private val stringProvider: ResourceProvider,
    private val loginRepository: GoogleAuthTokenFetcher
) : UseCase<GoogleLoginUseCase.Params, String>() {

    override suspend fun executeOnBackground(params: Params) = with(params) {
        val unableToLoginWithGoole = stringProvider.getString2(R.string.unable_to_login_with_google)

        when {
            // A null result makes isSuccess null, which is not true, so null and failed results
            // both take this branch.
            googleSignInResult?.isSuccess != true -> {
                throw MessageCauseException(message = unableToLoginWithGoole)
            }

            else -> {
                val signInAccount = googleSignInResult.signInAccount
                    ?: throw MessageCauseException(message = unableToLoginWithGoole)
                // Unlike the checks above, a missing Android Account throws
                // IllegalArgumentException, not MessageCauseException.
                loginRepository.getToken2(requireNotNull(signInAccount.account))
            }
        }
    }

    data class Params(val googleSignInResult: GoogleSignInResult?)
}
