/*
 * Decides whether the user must log in by checking for a stored token and for a Google account ID
 * token.
 */
package app.domain

import auth.google.GetGoogleSignInAccountUseCase
import either.getOrThrow
import usecase.SafeUseCase

class ShouldUserLoginUseCase(
    private val signInRepository: ClearCacheUseCase,
    private val getGoogleAccountUseCase: GetGoogleSignInAccountUseCase
) : SafeUseCase<Unit, Boolean>() {

    suspend fun shouldUserLogin(): Boolean{
        // getOrThrow throws on a failed result, so a failure in either lookup stops the check
        // rather than counting as logged out.
        val token = signInRepository(Unit).getOrThrow()
        val googleAuthToken = getGoogleAccountUseCase(Unit).getOrThrow()
        // True only when both are missing: a null token plus a Google account with an idToken
        // returns false.
        return token == null && googleAuthToken?.idToken == null
    }

    override suspend fun execute(params: Unit): Boolean {
        return shouldUserLogin()
    }
}
