/*
 * Click handler that flips the controls' radio button between checked and unchecked on each click.
 */
package app.player.flow

import android.view.View
import databinding.ControlsBinding

class SubtitleToggleClickHandler(
    private val binding: ControlsBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        with(binding.radioButton) {
            isChecked = !isChecked
        }
    }
}
