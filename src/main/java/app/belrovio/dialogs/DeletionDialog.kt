/*
 * A dialog fragment with a delete button and a cancel button, each wired to a listener built with
 * the dialog itself.
 */
package app.belrovio.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welmetor.yogaclub.R

/** Asks to confirm deleting a downloaded lesson; the answer goes back as the result "result_dialog_confirm_deletion". */
class DeletionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_download_question)
            .setPositiveButton(R.string.delete_download, ConfirmDeletionClickListener(this))
            .setNegativeButton(R.string.cancel, CancelDeletionClickListener(this))
            .create()

    companion object {
        // The flag goes into the arguments bundle under "is_full_screen_mode", which Android keeps
        // when it re-creates the fragment.
        fun newInstance(isFullScreenMode: Boolean) = DeletionDialog().apply {
            arguments = bundleOf("is_full_screen_mode" to isFullScreenMode)
        }
    }
}
