/*
 * Stores a new video volume level, forwarding the Int unchanged to the setVideoVolume extension on
 * the sounds settings storage.
 */
package player.domain

import app.domain.setVideoVolume
import app.domain.SoundsSettingsStorage
import usecase.UseCase

class SetVideoVolumeLevelUseCase(
    private val soundsSettingsStorage: SoundsSettingsStorage
) : UseCase<Int, Unit>() {

    override suspend fun executeOnBackground(params: Int) {
        setVideoVolumeLevel(params)
    }

    private suspend fun setVideoVolumeLevel(volumeLevel: Int) {
        soundsSettingsStorage.setVideoVolume(volumeLevel)
    }
}
