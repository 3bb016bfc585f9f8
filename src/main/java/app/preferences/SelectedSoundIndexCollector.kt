/*
 * Turns each Preferences snapshot into the stored user sound index and passes it on to the
 * downstream Int? collector.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.preferences.AppPreferencesStorage.Companion.userSoundIndexKey

internal class SelectedSoundIndexCollector(
    private val downstream: FlowCollector<Int?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key reads as null, so downstream receives null rather than an error.
        downstream.emit(value[userSoundIndexKey])
    }
}
