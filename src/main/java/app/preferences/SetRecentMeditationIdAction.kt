/*
 * Writes the given meditation id under recentMeditationIdKey each time it is invoked with a
 * MutablePreferences instance.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.AppPreferencesStorage.Companion.recentMeditationIdKey

internal class SetRecentMeditationIdAction(private val recentMeditationId: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces whatever id was stored before, so the last action applied decides the value.
        preferences[recentMeditationIdKey] = recentMeditationId
    }
}
