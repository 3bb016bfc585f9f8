/*
 * Emits the value stored under videoVolumeLevelKey from each Preferences snapshot to the
 * downstream Int? collector.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class IntPreferenceCollector(
    private val downstream: FlowCollector<Int?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // When the key is absent, null is forwarded.
        downstream.emit(value[videoVolumeLevelKey])
    }
}
