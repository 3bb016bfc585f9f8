/*
 * Pulls the user id string out of each Preferences snapshot and forwards it downstream.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An unset id reaches the collector as null.
        downstream.emit(value[userIdKey])
    }
}
