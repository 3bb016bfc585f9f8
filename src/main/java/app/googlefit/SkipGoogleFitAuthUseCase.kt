/*
 * Raises the stored streak by one on skip; from null it becomes 1, so four checks return false
 * before the prompt.
 */
package app.googlefit

import app.domain.SettingsStorage
import kotlinx.coroutines.flow.first
import usecase.UseCase

class SkipGoogleFitAuthUseCase(
    private val appPreferencesStorage: SettingsStorage,
) : UseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        appPreferencesStorage.setStreak((appPreferencesStorage.getStreak().first() ?: 0) + 1)
    }
}
