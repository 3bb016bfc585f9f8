package listeners

import android.widget.CompoundButton
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment

/** The "don't give up" popup's "don't show again" ([kind] 1): ticked, the popup no longer asks. */
class CheckedChangeListener(private val fragment: PlayerFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind == 1) fragment.viewModel.setNeedBelroVioDialog(!isChecked)
    }
}
