/*
 * Exposes sound, music, effects and voice volume settings by delegating every read and write to
 * one injected SettingsStorage. Each observe method returns the storage's flow unchanged, and each
 * setter forwards its value unchanged, so this class holds no state or cache. The stored member
 * paired with each volume is fixed by the code below rather than by matching names.
 */
package app.preferences

import app.domain.SettingsStorage
import app.domain.SoundsSettingsStorage
import kotlinx.coroutines.flow.Flow

class AppPreferencesRepositoryImpl(private val appPreferencesStorage: SettingsStorage) : SoundsSettingsStorage {

    override fun observeSoundsVolume(): Flow<Int> =
        appPreferencesStorage.lessonsCount

    override suspend fun setSoundsVolume(value: Int) {
        appPreferencesStorage.setLessonsCount(value)
    }

    override fun observeMusicVolume(): Flow<Int> =
        appPreferencesStorage.getMusicVolume()

    override suspend fun setMusicVolume(value: Int) {
        appPreferencesStorage.setMusicVolume(value)
    }

    override fun observeEffectsVolume(): Flow<Int> =
        appPreferencesStorage.dailyGoal

    override suspend fun setEffectsVolume(value: Int) {
        appPreferencesStorage.setDailyGoal(value)
    }

    /**
     * Unlike the other volumes this flow is nullable, so collectors must handle a missing value.
     */
    override fun observeVoiceVolume(): Flow<Int?> =
        appPreferencesStorage.observeSelectedSoundIndex()

    override suspend fun setVoiceVolume(value: Int) {
        appPreferencesStorage.setSelectedSoundIndex(value)
    }

    /**
     * Shares storage with setVoiceVolume, so a selected sound index and the voice volume are the
     * same stored value.
     */
    override suspend fun setSelectedSoundIndex(index: Int) = setVoiceVolume(index)

}
