/*
 * Seek bar listener that sets the audio controller's volume directly on every progress change and
 * launches soundVolumeStop on the view model's scope when a drag ends.
 */
package app.player.flow

import android.widget.SeekBar
import app.util.JsonExceptions
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment
import kotlinx.coroutines.launch

/**
 * SeekBar listener for the audio volume.
 */
class SpeedSeekBarListener(private val fragment: PlayerFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Maps progress 0–100 to volume 0.0–1.0, so 50 becomes 0.5.
        fragment.getViewModel().audioController().setVolume(progress.toFloat() / 100f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val vm = fragment.getViewModel()
        JsonExceptions.getViewModelScope(vm).launch { soundVolumeStop(vm) }
    }
}
