/*
 * Writes the instructions flag, then the voice level, then the sound level, and sends the dismiss
 * event only if both level writes succeed.
 */
package volumesettings

import either.doOnSuccess
import either.flatMapSuspendable

internal suspend fun VolumeSettingsViewModel.saveVolumeSettings() {
    notificationsSettingsStore.setNeedDetailedInstructions(isNeedDetailedInstructions)
    setVoiceVolumeLevelUseCase.invoke(voiceVolume)
        .flatMapSuspendable {
            setSoundVolumeLevelUseCase(soundVolume)
        }
        .doOnSuccess {
            events.send(VolumeSettingsEvent.DismissEvent)
        }
}
