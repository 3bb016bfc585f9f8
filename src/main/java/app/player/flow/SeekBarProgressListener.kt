/*
 * Seek bar listener that forwards every progress change, whether from the user or from code, to
 * videoVolumeChange, and the end of a drag to videoVolumeStop, each in its own coroutine on the
 * view model's scope.
 */
package app.player.flow

import android.widget.SeekBar
import app.util.JsonExceptions
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment
import kotlinx.coroutines.launch

class SeekBarProgressListener(private val fragment: PlayerFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val vm = fragment.getViewModel()
        JsonExceptions.getViewModelScope(vm).launch { videoVolumeChange(vm, progress) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val vm = fragment.getViewModel()
        JsonExceptions.getViewModelScope(vm).launch { videoVolumeStop(vm) }
    }
}
