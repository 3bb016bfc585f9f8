/*
 * Stores one fixed Long under recentMeditationDateTimeKey. It does this when invoked as a suspend
 * transform on MutablePreferences, the shape that DataStore's edit accepts.
 */
package app.preferences

import app.preferences.AppPreferencesStorage.Companion.recentMeditationDateTimeKey
import androidx.datastore.preferences.core.MutablePreferences

internal class SetRecentMeditationDateTimeAction(private val dateTime: Long) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any earlier value, and this action never removes the key.
        preferences[recentMeditationDateTimeKey] = dateTime
    }
}
