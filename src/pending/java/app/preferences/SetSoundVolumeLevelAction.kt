/*
 * Writes the given volume level under soundVolumeLevelKey when applied to MutablePreferences.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetSoundVolumeLevelAction(private val soundVolumeLevel: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any previous level without checking its range.
        preferences[soundVolumeLevelKey] = soundVolumeLevel
    }
}
