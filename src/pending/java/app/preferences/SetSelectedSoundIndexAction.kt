package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetSelectedSoundIndexAction(private val selectedSoundIndex: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[userSoundIndexKey] = selectedSoundIndex
    }
}
