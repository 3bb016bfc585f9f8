/*
 * When invoked with a MutablePreferences editor, stores the given user token under its key,
 * replacing any earlier value.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetUserTokenAction(private val userToken: String) {
    suspend operator fun invoke(editor: MutablePreferences) {
        editor[AppPreferencesStorage.userTokenKey] = userToken
    }
}
