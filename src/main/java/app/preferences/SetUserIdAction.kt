/*
 * Saves the given user id string under userIdKey when applied to MutablePreferences.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.AppPreferencesStorage.Companion.userIdKey

internal class SetUserIdAction(private val userId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Any non-null string is written as given, including an empty one.
        preferences[userIdKey] = userId
    }
}
