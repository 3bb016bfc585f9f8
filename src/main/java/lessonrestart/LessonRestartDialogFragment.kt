package lessonrestart

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.welmetor.yogaclub.R
import zenvizo.ZenviZoViewModel

/** Asks whether to start the guided lesson again; Restart takes it back to its first asana. */
class LessonRestartDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val lesson = ViewModelProvider(requireParentFragment())[ZenviZoViewModel::class.java]
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.lesson_restart_title)
            .setPositiveButton(R.string.lesson_restart) { _, _ -> lesson.restartLesson() }
            .setNegativeButton(R.string.lesson_restart_cancel, null)
            .create()
    }
}
