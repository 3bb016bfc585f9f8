package player.domain

import app.domain.SoundsSettingsStorage
import usecase.FlowUseCase

class ObserveSoundsSettingsUseCase(
    private val soundsSettingsStorage: SoundsSettingsStorage
) : FlowUseCase<Unit, Int>() {

    override fun observe(params: Unit) = soundsSettingsStorage.observeMusicVolume()

}
