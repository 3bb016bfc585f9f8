/*
 * Looks up the Google account last signed in on this device, or null if there is none.
 */
package auth.google

import app.data.GoogleAuthTokenFetcher
import app.settings.ContextPrefsStore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import usecase.UseCase

class GetGoogleSignInAccountUseCase(
    private val loginRepository: GoogleAuthTokenFetcher
) : UseCase<Unit, GoogleSignInAccount?>() {

    override suspend fun executeOnBackground(params: Unit): GoogleSignInAccount? {
        // The cast throws ClassCastException unless ownerAwareContext is a ContextPrefsStore,
        // whose Android context GoogleSignIn needs.
        val settingsStore = (loginRepository.ownerAwareContext as ContextPrefsStore)
        val context = settingsStore.context
        return GoogleSignIn.getLastSignedInAccount(context)
    }
}
