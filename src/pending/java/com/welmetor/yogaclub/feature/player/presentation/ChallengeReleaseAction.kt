/*
 * Releases the player first and then stops the playback controller, in that order.
 */
package com.welmetor.yogaclub.feature.player.presentation

internal class ChallengeReleaseAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.releasePlayer()
        viewModel.playbackController.stop()
    }

}
