package app.domain

import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class GetSoundVolumeSettingUseCase(private val soundsSettingsStorage: SoundsSettingsStorage) :
    FlowUseCase<Unit, Any?>() {
    override fun createFlow(params: Unit): Flow<Any?> {
        return soundsSettingsStorage.observeEffectsVolume()
    }

}
