/*
 * Writes the language's code, not the Language object, under AppPreferencesStorage.langKey, as a
 * suspend edit on MutablePreferences.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.model.Language

class SetAppLangAction(
    private val language: Language
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[AppPreferencesStorage.langKey] = language.code
    }
}
