/*
 * Saves the selected sound index to sound settings storage; execute calls setSelectedSoundIndex,
 * so both do the same thing.
 */
package app.domain

import usecase.UseCase

class SetSelectedSoundIndexUseCase(private val soundsSettingsStorage: SoundsSettingsStorage) : UseCase<Int, Unit>() {
    suspend fun setSelectedSoundIndex(index: Int) {
        soundsSettingsStorage.setSelectedSoundIndex(index)
    }

    override suspend fun execute(params: Int) {
        setSelectedSoundIndex(params)
    }
}
