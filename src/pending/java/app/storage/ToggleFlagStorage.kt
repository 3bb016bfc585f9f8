/*
 * Adapts a SettingsStorage to NotificationsSettingsStore, passing toggle reads to its
 * notificationsEnabled flow and writes to its setter.
 */
package app.storage

import app.domain.NotificationsSettingsStore
import app.domain.SettingsStorage
import kotlinx.coroutines.flow.Flow

class ToggleFlagStorage(
    private val appPreferencesStorage: SettingsStorage
) : NotificationsSettingsStore {

    override fun getToggleFlow(): Flow<Boolean> {
        return appPreferencesStorage.notificationsEnabled
    }

    override suspend fun setToggle(toggleState: Boolean) {
        // The value goes straight through, with no comparison to the current state.
        appPreferencesStorage.setNotificationsEnabled(toggleState)
    }

}
