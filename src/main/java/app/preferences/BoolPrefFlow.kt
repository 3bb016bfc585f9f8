package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** Emits whether the "don't give up" dialog is needed; true when nothing was saved. */
class BoolPrefFlow(
    private val prefsFlow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        prefsFlow
            .map { prefs ->
                prefs[AppPreferencesStorage.isNeedBelroVioDialogKey] ?: true
            }
            .collect(collector)
    }
}
