package app.belrovio.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welmetor.yogaclub.R

/** "Are you sure?": yes runs [callback], no just closes it. */
class CallbackDialog(@JvmField val callback: () -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.dialog_are_you_sure)
            .setPositiveButton(R.string.dialog_yes, InvokeCallbackClickListener(this))
            .setNegativeButton(R.string.dialog_no, null)
            .create()
            // Android re-creates the dialog (after a rotation) without its callback: it closes, and the profile's row opens it again
            .also { if (savedInstanceState != null) dismiss() }

    companion object {
        fun newInstance(onCLick: () -> Unit) = CallbackDialog(onCLick)
    }
}
