/*
 * Stops playback and resets the player state, then launches setChallengeDayCompleted in the view
 * model's scope without waiting for it.
 */
package com.welmetor.yogaclub.feature.player.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnStartCallback(
    private val viewModel: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.stopPlayback()
        viewModel.resetPlayerState()
        viewModel.viewModelScope.launch { viewModel.setChallengeDayCompleted() }
    }
}
