package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** Emits the stored recent meditation time, or null when it was never saved. */
class LongPrefFlowB(
    private val prefsFlow: Flow<Preferences>,
) : Flow<Long?> {
    override suspend fun collect(
        collector: FlowCollector<Long?>
    ) {
        prefsFlow
            .map { prefs ->
                prefs[AppPreferencesStorage.recentMeditationDateTimeKey]
            }
            .collect(collector)
    }
}
