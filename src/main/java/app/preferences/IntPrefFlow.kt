package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** Emits the stored skipped Google Fit launch count, or null when it was never saved. */
class IntPrefFlow(
    private val prefsFlow: Flow<Preferences>,
) : Flow<Int?> {
    override suspend fun collect(
        collector: FlowCollector<Int?>
    ) {
        prefsFlow
            .map { prefs ->
                prefs[AppPreferencesStorage.skippedGoogleFitLaunchCountKey]
            }
            .collect(collector)
    }
}
