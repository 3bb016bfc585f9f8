/*
 * Ignores the Unit it receives and dispatches SeekToChapter for the view model.
 */
package com.welmetor.yogaclub.feature.player.presentation

internal class ChallengeStartedAction(private val viewModel: PlayerViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.dispatch(SeekToChapter(viewModel))
    }

}
