/*
 * Exposes the stored music volume as a flow of Int values.
 */
package player.domain

import app.domain.SoundsSettingsStorage
import usecase.FlowUseCase

class ObserveSoundsSettingsUseCase(
    private val soundsSettingsStorage: SoundsSettingsStorage
) : FlowUseCase<Unit, Int>() {

    override fun createFlow(params: Unit) = soundsSettingsStorage.observeMusicVolume()

}
