package fragmentresult

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment

/** The download quality chosen in the options dialog: the lesson downloads in it. */
class OptionsResultListener(private val fragment: PlayerFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.viewModel.onDownloadQualitySelected(result.getInt("selected_dialog_option"))
    }
}
