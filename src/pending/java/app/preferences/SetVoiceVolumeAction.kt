/*
 * When invoked with a MutablePreferences editor, stores the given voice volume under its key, with
 * no range check on the value.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetVoiceVolumeAction(private val volume: Int) {
    suspend operator fun invoke(editor: MutablePreferences) {
        editor[AppPreferencesStorage.voiceVolumeLevelKey] = volume
    }
}
