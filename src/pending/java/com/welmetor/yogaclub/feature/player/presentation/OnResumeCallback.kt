/*
 * Stops playback, then resets the player state, in that order, when invoked.
 */
package com.welmetor.yogaclub.feature.player.presentation

class OnResumeCallback(
    private val viewModel: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.stopPlayback()
        viewModel.resetPlayerState()
    }
}
