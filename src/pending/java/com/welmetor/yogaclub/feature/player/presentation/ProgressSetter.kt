/*
 * Stores an incoming progress value in the view model, treating null as 0.
 */
package com.welmetor.yogaclub.feature.player.presentation

class ProgressSetter(
    private val viewModel: PlayerViewModel
) : Function1<Int?, Unit> {

    override fun invoke(p1: Int?) {
        viewModel.progress = p1 ?: 0
    }
}
