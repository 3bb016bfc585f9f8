/*
 * Writes the given Boolean under AppPreferencesStorage.isNeedBelroVioDialogKey, replacing any
 * earlier value, as a suspend edit on MutablePreferences.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

class SetIsNeedDotGiveUpDialogAction(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[AppPreferencesStorage.isNeedBelroVioDialogKey] = value
    }
}
