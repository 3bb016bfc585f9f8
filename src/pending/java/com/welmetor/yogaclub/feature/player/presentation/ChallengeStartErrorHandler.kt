/*
 * Forwards any start failure, unchanged, to the view model's onError handler.
 */
package com.welmetor.yogaclub.feature.player.presentation

internal class ChallengeStartErrorHandler(private val viewModel: PlayerViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.onError(p1)
    }
}
