package app.ui

import android.widget.SeekBar

/** Hands [onChanged] each level the user moves a seek bar to. */
class SeekBarListenerAdapter(private val onChanged: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        onChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
