package app.subscriptions.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.welmetor.yogaclub.R

/**
 * Offers the paid access to a lesson that needs it (the player's "show subscription" event); the answer goes back as
 * the result "result_dialog_confirm_subscription" (`selected_chosen_option`: open the paywall or not).
 */
class ConfirmOpenSubscriptionsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.confirm_open_subscriptions_question)
            .setPositiveButton(R.string.confirm_open_subscriptions) { _, _ -> answer(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> answer(false) }
            .create()

    private fun answer(open: Boolean) = setFragmentResult("result_dialog_confirm_subscription", bundleOf("selected_chosen_option" to open))

    companion object {
        fun newInstance(isFullScreenMode: Boolean) = ConfirmOpenSubscriptionsDialog().apply {
            arguments = bundleOf("is_full_screen_mode" to isFullScreenMode)
        }
    }
}
