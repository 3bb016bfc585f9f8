/*
 * Signs the user out in a background coroutine: ends both Google sign-in sessions, removes the
 * stored user, clears the in-memory session and saved settings, then resets the shared fetch state
 * to Idle.
 */
package app.home.domain

import app.cache2.FetchContentStateHolder
import app.domain.SettingsStorage
import app.domain.UserRepository
import app.signin.GoogleSignInHelper
import app.storage.Session
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import errors.EmptyIOException
import usecase.UseCase

class SignOutUseCase(
        private val userStorage: UserRepository,
        private val cache: FetchContentStateHolder,
        private val googleSignInClient: GoogleSignInClient,
        private val googleSignInHelper: GoogleSignInHelper,
        private val appMemoryStorage: Session,
        private val appPreferencesStorage: SettingsStorage) : UseCase<Unit, Unit>() {
    override suspend fun executeOnBackground(params: Unit) {
        googleSignInClient.signOut()
        googleSignInHelper.signOut()
        // An EmptyIOException from removeUser is swallowed, so the session and settings below are
        // still cleared.
        try {
            userStorage.removeUser()
        } catch (e: EmptyIOException) {
            // do nothing
        }
        appMemoryStorage.clear()
        appPreferencesStorage.clearSettings()
        // Returns the fetch holder to Idle once the user data is cleared.
        cache.setState(fetch.FetchState.Idle)
    }
}
