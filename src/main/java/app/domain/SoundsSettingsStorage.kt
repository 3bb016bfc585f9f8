/*
 * Reads and writes the volume levels for sounds, music, effects and voice, plus the selected sound
 * index. Only the voice volume flow is nullable, so it can emit null where the others emit an Int.
 */
package app.domain

import kotlinx.coroutines.flow.Flow

interface SoundsSettingsStorage {
    fun observeSoundsVolume(): Flow<Int>
    suspend fun setSoundsVolume(volume: Int)
    fun observeMusicVolume(): Flow<Int>
    suspend fun setMusicVolume(volume: Int)
    fun observeEffectsVolume(): Flow<Int>
    suspend fun setEffectsVolume(volume: Int)
    fun observeVoiceVolume(): Flow<Int?>
    suspend fun setVoiceVolume(volume: Int)
    suspend fun setSelectedSoundIndex(index: Int)
}
