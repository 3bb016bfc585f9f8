/*
 * Records which sound in the current state's list was checked, and starts checkSound for it unless
 * an earlier sound job is still active.
 */
package com.welmetor.yogaclub.feature.player.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.player.flow.PlayerViewState
import sound.ui.SoundUiEntity

class SoundCheckedListener(
    private val viewModel: PlayerViewModel
) : Function1<SoundUiEntity, Unit> {

    override fun invoke(p1: SoundUiEntity) {
        val sounds = (viewModel.getState() as PlayerViewState).soundsList
        // An id that is missing from soundsList gives -1, which is still stored and passed on to
        // checkSound.
        val activeIndex = sounds.indexOfFirst { it.id == p1.id}
        viewModel.selectedSoundIndex = activeIndex
        if (viewModel.soundJob == null || viewModel.soundJob?.isActive == false) {
            viewModel.soundJob = viewModel.viewModelScope.launch {
                viewModel.checkSound(activeIndex)
            }
        }
    }
}
