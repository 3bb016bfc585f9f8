package zenvizo

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welmetor.yogaclub.R

/** Tells that the lesson can be done asana by asana in the guided lesson (from its details). */
class ZenviZoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.zenvizo_offer)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
