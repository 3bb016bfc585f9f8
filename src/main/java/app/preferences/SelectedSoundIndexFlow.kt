/*
 * Exposes the selected sound index as a Flow<Int?> by wrapping the upstream preferences flow.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedSoundIndexFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Each collect call starts a new upstream collection through a fresh
        // SelectedSoundIndexCollector.
        upstream.collect(SelectedSoundIndexCollector(collector))
    }
}
