package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.domain.NotificationsSettingsStore
import app.domain.SoundsEnabledRepository
import kotlinx.coroutines.flow.Flow

/** Whether the guided lesson asks "don't give up" on back (until its "don't show again" is ticked). */
val AppPreferencesStorage.Companion.isNeedBelroVioDialogKey get() = booleanPreferencesKey("is_need_dont_give_up_dialog")

/** The "don't give up" dialog's wish, kept in the app's preferences. */
class BelroVioDialogStorage(private val dataStore: DataStore<Preferences>) : SoundsEnabledRepository {
    override suspend fun setEnabled(enabled: Boolean) {
        dataStore.edit(SetIsNeedDotGiveUpDialogAction(enabled))
    }

    override fun observeEnabled(): Flow<Boolean> = BoolPrefFlow(dataStore.data)
}

/** Whether the guided lesson plays its detailed voice instructions, kept in the app's preferences. */
class DetailedInstructionsStorage(private val dataStore: DataStore<Preferences>) : NotificationsSettingsStore {
    override fun observeEnabled(): Flow<Boolean> = AppPreferencesStorage.BooleanPrefFlow(dataStore.data)

    override suspend fun setEnabled(enabled: Boolean) {
        dataStore.edit(SetIsNeedDetailedInstructionsAction(enabled))
    }
}
