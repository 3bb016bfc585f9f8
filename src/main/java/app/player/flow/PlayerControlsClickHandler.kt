/*
 * Click handler that stops playback through the fragment's view model, then navigates back through
 * its router.
 */
package app.player.flow

import android.view.View
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment

class PlayerControlsClickHandler(private val fragment: PlayerFragment): (View) -> Unit {
    override fun invoke(it: View) = fragment.viewModel.run {
        stopPlayback()
        router.navigateBack()
    }
}
