/*
 * Turns the player screen's yes/no dialog results into ViewModel calls. Each listener reads the
 * boolean selected_chosen_option and acts only when it is true.
 */
package dialogresult

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment

/** The deletion confirmation: yes removes the lesson's download. */
class ConfirmDeletionResult(private val fragment: PlayerFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A missing key reads as false, so an empty result deletes nothing.
        if (result.getBoolean("selected_chosen_option")) fragment.viewModel.onDeleteDownloadConfirmed()
    }
}

/** The paid-access offer: yes opens the paywall. */
class ConfirmSubscriptionResult(private val fragment: PlayerFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("selected_chosen_option")) fragment.viewModel.onSubscriptionConfirmed()
    }
}
