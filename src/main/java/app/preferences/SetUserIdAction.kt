package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetUserIdAction(private val userId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[userIdKey] = userId
    }
}
