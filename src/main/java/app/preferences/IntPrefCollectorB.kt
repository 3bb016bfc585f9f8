/*
 * Forwards only the recent-lesson id from each Preferences snapshot, or null when the key is
 * unset.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IntPrefCollectorB<T>(
    private val collector: FlowCollector<Int?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Preferences throws ClassCastException.
        val preferences = value as Preferences
        collector.emit(preferences[AppPreferencesStorage.recentLessonIdKey])
    }
}
