/*
 * Forwards a tap to PlayerViewModel.onZenviZoClicked as a no-argument callback.
 */
package com.welmetor.yogaclub.feature.player.presentation

class OnZenviZoClickedReference(
    private val viewModel: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onZenviZoClicked()
    }
}
