/*
 * Saves the voice volume level to sound settings storage; execute calls setVoiceVolumeLevel, so
 * both do the same thing.
 */
package app.domain

import usecase.UseCase

class SetVoiceVolumeLevelUseCase(private val soundsSettingsStorage: SoundsSettingsStorage) : UseCase<Int, Unit>() {
    suspend fun setVoiceVolumeLevel(volume: Int){
        soundsSettingsStorage.setVoiceVolumeLevel(volume)
    }

    override suspend fun execute(params: Int) {
        setVoiceVolumeLevel(params)
    }
}
