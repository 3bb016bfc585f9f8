/*
 * A single-choice dialog fragment whose option strings come from its arguments; the list and the
 * download button are wired to listeners built with the dialog itself.
 */
package app.belrovio.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welmetor.yogaclub.R

/** Asks for one of the given options (the download quality); the choice goes back as the result "result_dialog_options". */
class OptionsDialog : DialogFragment() {

    /**
     * Starts at 0, the index of the item pre-checked in the list below.
     */
    @JvmField
    var selectedOption: Int? = 0

    /**
     * requireArguments throws when the dialog was built without newInstance, because no arguments
     * are set then.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.download_quality_title)
            .setSingleChoiceItems(requireArguments().getStringArray(ARG_OPTIONS), 0, OptionSelectListener(this))
            .setPositiveButton(R.string.download_lesson, SendOptionResultClickListener(this))
            .setNegativeButton(R.string.cancel, NoOpClickListener.INSTANCE)
            .create()

    companion object {
        private const val ARG_OPTIONS = "options"

        fun newInstance(options: List<String>, isFullScreenMode: Boolean) = OptionsDialog().apply {
            arguments = bundleOf(ARG_OPTIONS to options.toTypedArray(), "is_full_screen_mode" to isFullScreenMode)
        }
    }
}
