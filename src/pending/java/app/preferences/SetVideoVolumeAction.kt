/*
 * When invoked with a MutablePreferences editor, stores the given video volume under its key, with
 * no range check on the value.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetVideoVolumeAction(private val volume: Int) {
    suspend operator fun invoke(editor: MutablePreferences) {
        editor[AppPreferencesStorage.videoVolumeLevelKey] = volume
    }
}
