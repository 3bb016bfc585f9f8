/*
 * Delegates a play/pause tap to PlayerViewModel.onPlayPauseClicked as a no-argument callback.
 */
package com.welmetor.yogaclub.feature.player.presentation

class OnPlayPauseClickedReference(
    private val viewModel: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onPlayPauseClicked()
    }
}
