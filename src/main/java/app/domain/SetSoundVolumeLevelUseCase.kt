/*
 * Saves the sound volume level to sound settings storage; execute calls setSoundVolumeLevel, so
 * both do the same thing.
 */
package app.domain

import usecase.UseCase

class SetSoundVolumeLevelUseCase(private val soundsSettingsStorage: SoundsSettingsStorage) : UseCase<Int, Unit>() {
    suspend fun setSoundVolumeLevel(volume: Int) {
        soundsSettingsStorage.setSoundVolumeLevel(volume)
    }

    override suspend fun execute(params: Int) {
        setSoundVolumeLevel(params)
    }
}
