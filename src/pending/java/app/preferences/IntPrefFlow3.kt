/*
 * Maps a preferences stream to a nullable Int stream by wrapping each collector in
 * IntPrefCollector. Every collect call restarts the upstream collection.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntPrefFlow3(
    private val upstream: Flow<Preferences>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(IntPrefCollector<Preferences>(collector))
    }
}
