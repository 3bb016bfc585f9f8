/*
 * When invoked with a MutablePreferences editor, stores the given user name under its key,
 * replacing any earlier value.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetUserNameAction(private val userName: String) {
    suspend operator fun invoke(editor: MutablePreferences) {
        editor[AppPreferencesStorage.userNameKey] = userName
    }
}
