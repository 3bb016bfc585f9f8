/*
 * Stores the flag, then, for every volume the settings flow emits, either plays video at that
 * volume with progress state 0 when true, or mutes video and puts the volume into progress state
 * when false.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import kotlinx.coroutines.flow.collect

suspend fun setNeedDetailInstructions(viewModel: PlayerViewModel, value: Boolean) {
    viewModel.getNotificationsSettingsStore().setNeedDetailInstructions(value)
    PlayerViewModel.getVolumeSettingsFlow(viewModel).collect { (_, volume) ->
        if (value) {
            viewModel.videoController().setVolume(volume.toFloat() / 100f)
            viewModel.getVolumeProgressState().set(0)
        } else {
            viewModel.videoController().setVolume(0f)
            viewModel.getVolumeProgressState().set(volume)
        }
    }
}
