package app.belrovio.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welmetor.yogaclub.R

/** "Delete your account?": yes asks once more ([CallbackDialog], which runs [callback]); no closes it. */
class ConfirmationDialog(@JvmField val callback: () -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.dialog_delete_account)
            .setPositiveButton(R.string.dialog_yes, ShowDialogClickListener(this))
            .setNegativeButton(R.string.dialog_no, DismissClickListener(this))
            .create()
            // Android re-creates the dialog (after a rotation) without its callback: it closes, and the profile's row opens it again
            .also { if (savedInstanceState != null) dismiss() }

    companion object {
        fun newInstance(callback: () -> Unit) = ConfirmationDialog(callback)
    }
}
