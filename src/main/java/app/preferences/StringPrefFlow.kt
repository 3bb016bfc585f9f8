package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** Emits the stored user token, or null when it was never saved. */
class StringPrefFlow(
    private val prefsFlow: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(
        collector: FlowCollector<String?>
    ) {
        prefsFlow
            .map { prefs ->
                prefs[AppPreferencesStorage.userTokenKey]
            }
            .collect(collector)
    }
}
