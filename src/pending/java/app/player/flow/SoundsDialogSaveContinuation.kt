/*
 * Saves the id of the sound at the selected index in the current sounds state.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel

internal suspend fun PlayerViewModel.saveSoundsDialogSelection(selectedSoundIndex: Int) {
    setSelectedSoundIndexUseCase(
        soundsState().sounds[selectedSoundIndex].id,
    )
}
