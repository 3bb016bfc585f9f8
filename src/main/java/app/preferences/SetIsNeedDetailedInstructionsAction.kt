/*
 * Writes the given Boolean under AppPreferencesStorage.isNeedDetailedInstructionsKey, replacing
 * any earlier value, as a suspend edit on MutablePreferences.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

class SetIsNeedDetailedInstructionsAction(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[AppPreferencesStorage.isNeedDetailedInstructionsKey] = value
    }
}
