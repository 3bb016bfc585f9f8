package app.subscriptions.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.welmetor.yogaclub.R

/** Offers paid access; the answer goes back as the result "result_dialog_confirm_subscription". */
class ConfirmOpenSubscriptionsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.subscription_offer_question)
            .setPositiveButton(R.string.subscription_offer_open) { _, _ -> answer(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> answer(false) }
            .create()

    private fun answer(open: Boolean) =
        setFragmentResult("result_dialog_confirm_subscription", bundleOf("selected_chosen_option" to open))

    companion object {
        fun newInstance(isFullScreenMode: Boolean) = ConfirmOpenSubscriptionsDialog().apply {
            arguments = bundleOf("is_full_screen_mode" to isFullScreenMode)
        }
    }
}
