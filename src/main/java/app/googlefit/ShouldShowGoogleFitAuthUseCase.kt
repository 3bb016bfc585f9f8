/*
 * Decides whether to show the Google Fit prompt, suppressing it while a stored streak counts up.
 */
package app.googlefit

import app.domain.SettingsStorage
import app.signin.GoogleSignInHelper
import kotlinx.coroutines.flow.first
import usecase.UseCase

class ShouldShowGoogleFitAuthUseCase(
    private val appPreferencesStorage: SettingsStorage,
    private val googleAuth: GoogleSignInHelper,
) : UseCase<Unit, Boolean>() {

    override suspend fun executeOnBackground(params: Unit): Boolean {
        if (googleAuth.isUserConnected) return false

        val streak = appPreferencesStorage.getStreak().first()

        // Streak 4 is saved as 5 with false; at 5 or null it is cleared and true returned.
        if (streak != null && streak < 5) {
            appPreferencesStorage.setStreak(streak + 1)
            return false
        }

        appPreferencesStorage.setStreak(null)
        return true
    }
}
