/*
 * Stops playback, then asks the view model to show asana info, in that order.
 */
package com.welmetor.yogaclub.feature.player.presentation


class OnIxlaFenClickedReference(
    private val viewModel: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.stopPlayback()
        viewModel.showAsanaInfo()
    }
}
