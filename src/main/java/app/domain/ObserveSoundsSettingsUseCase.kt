/*
 * Wraps the sounds volume flow from SoundsSettingsStorage as a flow use case that takes no
 * parameters and passes each value through unchanged.
 */
package app.domain

import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class ObserveSoundsSettingsUseCase(
    private val soundsSettingsStorage: SoundsSettingsStorage,
) : FlowUseCase<Unit, Int>() {
    override fun createFlow(params: Unit): Flow<Int> {
        return soundsSettingsStorage.observeSoundsVolume()
    }
}
