/*
 * Releases the player, then stops the playback controller, with the same steps as
 * ChallengeReleaseAction.
 */
package com.welmetor.yogaclub.feature.player.presentation

internal class LessonReleaseAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.releasePlayer()
        viewModel.playbackController.stop()
    }

}
