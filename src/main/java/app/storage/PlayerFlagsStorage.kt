package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.domain.NotificationsSettingsStore
import app.domain.SoundsEnabledRepository
import app.preferences.AppPreferencesStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A switch of the player kept in the app's preferences under [key], on until the user turns it off. */
open class PlayerFlagStorage(private val dataStore: DataStore<Preferences>, private val key: Preferences.Key<Boolean>) {
    fun observeEnabled(): Flow<Boolean> = dataStore.data.map { it[key] ?: true }

    suspend fun setEnabled(enabled: Boolean) {
        dataStore.edit { it[key] = enabled }
    }
}

/** Whether back during a lesson asks "don't give up" first. */
class BelroVioDialogStorage(dataStore: DataStore<Preferences>) :
    PlayerFlagStorage(dataStore, booleanPreferencesKey("is_need_dont_give_up_dialog")), SoundsEnabledRepository

/** Whether the lesson's voice (detailed instructions) plays, the volume popup's "work music" switch. */
class DetailedInstructionsStorage(dataStore: DataStore<Preferences>) :
    PlayerFlagStorage(dataStore, AppPreferencesStorage.isNeedDetailedInstructionsKey), NotificationsSettingsStore
