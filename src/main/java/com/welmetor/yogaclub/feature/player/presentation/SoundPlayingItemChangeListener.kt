/*
 * Plays the sound through the service when one is connected, then cancels any current sound job
 * and replaces it with a job that runs onSoundPlayed.
 */
package com.welmetor.yogaclub.feature.player.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sound.ui.SoundUiEntity

class SoundPlayingItemChangeListener(
    private val viewModel: PlayerViewModel
) : Function1<SoundUiEntity, Unit> {

    override fun invoke(p1: SoundUiEntity) {
        viewModel.playerServiceConnection.service?.playSound(p1.id)
        viewModel.soundJob?.cancel()
        viewModel.soundJob = viewModel.viewModelScope.launch {
            viewModel.onSoundPlayed(p1)
        }
    }
}
