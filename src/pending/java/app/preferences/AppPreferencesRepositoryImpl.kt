package app.preferences

import app.domain.SettingsStorage
import app.domain.SoundsSettingsStorage
import kotlinx.coroutines.flow.Flow

class AppPreferencesRepositoryImpl(private val appPreferencesStorage: SettingsStorage) : SoundsSettingsStorage {

    override fun observeSoundsVolume(): Flow<Int> =
        appPreferencesStorage.getLessonsCount()

    override suspend fun setFirstValue(value: Int) {
        appPreferencesStorage.setFirstValue(value)
    }

    override fun observeMusicVolume(): Flow<Int> =
        appPreferencesStorage.getMusicVolume()

    override suspend fun setSecondValue(value: Int) {
        appPreferencesStorage.setSecondValue(value)
    }

    override fun observeEffectsVolume(): Flow<Int> =
        appPreferencesStorage.getDailyGoal()

    override suspend fun setThirdValue(value: Int) {
        appPreferencesStorage.setThirdValue(value)
    }

    override fun observeVoiceVolume(): Flow<Int> =
        appPreferencesStorage.getMinutesCount()

    override suspend fun setFourthValue(value: Int) {
        appPreferencesStorage.setFourthValue(value)
    }

}
