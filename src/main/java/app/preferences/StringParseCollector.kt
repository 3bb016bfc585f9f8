/*
 * Reads the language code from each Preferences snapshot and emits the Language that
 * Language.fromCode returns. Emits null without calling fromCode when no code is stored.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import app.model.Language
import kotlinx.coroutines.flow.FlowCollector

class StringParseCollector<T>(
    private val collector: FlowCollector<Language?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        val raw = preferences[AppPreferencesStorage.langKey]
        collector.emit(raw?.let { Language.fromCode(it) })
    }
}
