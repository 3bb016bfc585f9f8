/*
 * Records the chosen sound index under userSoundIndexKey, the same key SelectedSoundIndexCollector
 * reads back.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.AppPreferencesStorage.Companion.userSoundIndexKey

internal class SetSelectedSoundIndexAction(private val selectedSoundIndex: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The stored value always replaces the prior one, and negative numbers are not rejected.
        preferences[userSoundIndexKey] = selectedSoundIndex
    }
}
