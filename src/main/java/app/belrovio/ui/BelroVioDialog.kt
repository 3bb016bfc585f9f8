/*
 * Shows a lesson progress summary with a check box that turns off future showings of this dialog.
 * onViewCreated copies the progress from the arguments into the view model, binds the user name,
 * lesson time and flag streams to the views, and wires the buttons. Exit calls the given callback
 * or else stops the lesson through the parent fragment's ZenviZoViewModel.
 */
package app.belrovio.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.welmetor.yogaclub.R
import app.ui.binding.DialogShameBelroVioBinding
import com.welmetor.yogaclub.feature.main.schemedontgiveup.SchemeBelroVioViewModel
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener
import zenvizo.ZenviZoViewModel

// Android re-creates the dialog (after a rotation) with no callback: its Exit then stops the lesson that showed it
class BelroVioDialog(
    private val onExitClick: (() -> Unit)? = null,
) : HiltBelroVioDialogFragment() {

    private val binding by FragmentViewBindingProperty(this, DialogShameBelroVioBinding::class)

    private val viewModel by viewModels<SchemeBelroVioViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the dialog was built without a bundle, while a bundle lacking
        // this key yields 0.
        viewModel.totalLessonProgress = requireArguments().getLong("total_lesson_progress")
        // The box shows the inverse of the flag, so checked means the dialog is no longer needed.
        viewModel.needBelroVio.observe(viewLifecycleOwner) {
            binding.mainRadioButton.isChecked = !it
        }
        viewModel.lessonTime.observe(viewLifecycleOwner) { lessonTime ->
            binding.descriptionText.text = getString(R.string.this_time_your_yoga_practice_was, lessonTime.first) +
                " " + getString(R.string.this_time_your_yoga_practice_was2, lessonTime.second)
        }

        viewModel.userName.observe(viewLifecycleOwner) { userName ->
            binding.titleText.text = getString(R.string.don_t_give_up, userName)
        }

        with(binding) {
            btnExit.setDebouncedClickListener(500L) {
                // requireParentFragment throws unless the dialog is hosted as a child fragment.
                if (onExitClick != null) onExitClick()
                else ViewModelProvider(requireParentFragment())[ZenviZoViewModel::class.java].stopLesson()
            }
            btnContinue.setDebouncedClickListener(500L) {
                onContinueClick()
            }

            mainRadioButton.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setIsNeedBelroVioDialog(!isChecked)
            }

            // Toggling here fires the checked listener above, which saves the inverted flag to the
            // view model.
            clickableLayerRB.setDebouncedClickListener(500L) {
                mainRadioButton.isChecked = mainRadioButton.isChecked.not()
            }
        }
    }

    companion object {
    }
}
