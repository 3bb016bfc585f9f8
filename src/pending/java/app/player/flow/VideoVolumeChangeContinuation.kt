/*
 * Sends the volume to one output and mutes the other: with video sound on, progress 40 sets the
 * video to 0.4, otherwise the asana player gets 40.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import kotlinx.coroutines.flow.first

internal suspend fun PlayerViewModel.applyVideoVolumeChange(progress: Int) {
    if (useVideoSound.observe().first())  {
        videoVolumeState().setVolume(progress / 100f)
        asanaPlayer.setVolume(0)
    }
    else {
        videoVolumeState().setVolume(0f)
        asanaPlayer.setVolume(progress)
    }
}
