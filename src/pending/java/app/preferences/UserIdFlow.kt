/*
 * Presents the stored user id as a Flow<String?> layered over the upstream preferences flow.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every collector gets its own UserIdCollector wrapping it, and a fresh upstream
        // collection.
        upstream.collect(UserIdCollector(collector))
    }
}
