/*
 * Applies each emitted pair of 0–100 levels to the player view model: the first always sets the
 * main player's volume, and the second goes to the secondary player or to the stored level,
 * depending on the music setting.
 */
package com.welmetor.yogaclub.feature.player.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class SoundSettingsCollector(private val viewModel: PlayerViewModel):FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        // The level is converted to float before dividing, so 75 gives 0.75F rather than the 0
        // that integer division would give.
        viewModel.mainPlayer.setVolume(value.first.toFloat() / 100)
        // With music off the secondary player is muted and its level is kept in volume
        when (viewModel.soundSettings.isMusicSound().first()) {
            true -> {
                viewModel.secondaryPlayer.setVolume(value.second.toFloat() / 100)
                viewModel.volume.set(0)
            }
            else -> {
                viewModel.secondaryPlayer.setVolume(0F)
                viewModel.volume.set(value.second)
            }
        }

    }

}
