package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Increments the stored counter, starting from 0 when it is missing. */
class IncrementModalPushesFirstShowCounterAction(
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        val value = prefs[AppPreferencesStorage.firstShowModalPushesCounterKey] ?: 0
        prefs[AppPreferencesStorage.firstShowModalPushesCounterKey] = value + 1
    }
}
