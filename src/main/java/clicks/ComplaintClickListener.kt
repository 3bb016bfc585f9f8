package clicks

import android.view.View
import androidx.core.view.isVisible
import com.welmetor.yogaclub.feature.player.databinding.FragmentPlayerBinding
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment

/** A tap on the video ([kind] 1) shows or hides the player's controls. */
class ComplaintClickListener(
    private val fragment: PlayerFragment,
    private val binding: FragmentPlayerBinding,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1 && fragment.view != null) binding.sceneLayout.isVisible = !binding.sceneLayout.isVisible
    }
}
