/*
 * Like OnZenviZoClickedReference, forwards a tap to PlayerViewModel.onZenviZoClicked.
 */
package com.welmetor.yogaclub.feature.player.presentation

class ZenviZoClickHandler(
    private val viewModel: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onZenviZoClicked()
    }
}
