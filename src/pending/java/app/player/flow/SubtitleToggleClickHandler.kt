package app.player.flow

import android.view.View
import databinding.ControlsBinding

private class SubtitleListener(
    private val binding: ControlsBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        with(binding.subtitleSwitch) {
            isChecked = !isChecked
        }
    }
}
