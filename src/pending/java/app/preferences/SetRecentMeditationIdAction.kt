package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetRecentMeditationIdAction(private val recentMeditationId: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[recentMeditationIdKey] = recentMeditationId
    }
}
