/*
 * Saves the sound volume level as a rounded percent: level 0.456 gives 46.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import kotlin.math.roundToInt

internal suspend fun PlayerViewModel.stopSoundVolumeTracking() {
    setSoundVolumeLevelUseCase(
        (soundVolumeState().level * 100.0f).roundToInt()
    )
}
