/*
 * Sets or clears the skipped launch count preference inside a MutablePreferences transform,
 * depending on whether a count was supplied.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.AppPreferencesStorage.Companion.skippedGoogleFitLaunchCountKey

internal class SetSkippedGoogleFitLaunchCountAction(private val count: Int?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Null removes the key, so later reads return null rather than a stale number; for
        // example, 3 stores 3.
        if (count != null) {
            preferences[skippedGoogleFitLaunchCountKey] = count
        } else {
            preferences.remove(skippedGoogleFitLaunchCountKey)
        }
    }
}
