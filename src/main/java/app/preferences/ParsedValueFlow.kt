/*
 * Turns a stream of preference snapshots into a stream of the stored language by handing each
 * snapshot to StringParseCollector. Each collect call collects the upstream again.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import app.model.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ParsedValueFlow(
    private val upstream: Flow<Preferences>
) : Flow<Language?> {
    override suspend fun collect(collector: FlowCollector<Language?>) {
        upstream.collect(StringParseCollector<Preferences>(collector))
    }
}
