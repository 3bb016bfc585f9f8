/*
 * Adapts a SettingsStorage to SoundsEnabledRepository: setEnabled and observeEnabled forward to
 * its sounds setter and flow.
 */
package app.storage

import app.domain.SettingsStorage
import app.domain.SoundsEnabledRepository
import kotlinx.coroutines.flow.Flow

class FlagPreferenceStorage(
    private val appPreferencesStorage: SettingsStorage
) : SoundsEnabledRepository {

    override suspend fun setEnabled(enabled: Boolean) {
        appPreferencesStorage.setSoundsEnabled(value = enabled)
    }

    override fun observeEnabled(): Flow<Boolean> {
        // The storage's flow is returned as is, with no mapping or default added.
        return appPreferencesStorage.soundsEnabled
    }

}
