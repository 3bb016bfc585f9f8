/*
 * Exchanges an already signed-in Google account for a token string.
 */
package auth.google

import app.data.GoogleAuthTokenFetcher
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import usecase.UseCase

class GoogleAccountLoginUseCase(
    private val loginRepository: GoogleAuthTokenFetcher
) : UseCase<GoogleSignInAccount, String>() {

    /**
     * requireNotNull throws IllegalArgumentException when the account carries no Android Account.
     */
    override suspend fun executeOnBackground(params: GoogleSignInAccount) =
        loginRepository.getToken2(requireNotNull(params.account))
}
