package app.belrovio.ui

import androidx.lifecycle.ViewModelProvider
import app.lesson.model.LessonDetails
import zenvizo.ZenviZoViewModel
import app.ui.binding.DialogShameBelroVioBinding

// The dialog's binding names its views as the layout does; the dialog calls them by these names.
internal val DialogShameBelroVioBinding.btnExit get() = exitButton
internal val DialogShameBelroVioBinding.btnContinue get() = continueButton
internal val DialogShameBelroVioBinding.clickableLayerRB get() = clickableLayer

/** Continue: the dialog closes and the lesson (the screen that showed it) stays. */
internal fun BelroVioDialog.onContinueClick() {
    ViewModelProvider(requireParentFragment())[ZenviZoViewModel::class.java].continueLesson()
    dismiss()
}

/** The lesson's length in ms, which the dialog compares with the last one it was shown for. */
internal val LessonDetails.amount get() = asanaOfLessons.sumOf { it.duration }
