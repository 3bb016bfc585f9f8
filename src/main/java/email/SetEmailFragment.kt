/*
 * Shows an email field prefilled from the fragment arguments and sends each edit and the confirm
 * tap to SetEmailViewModel. It then mirrors that view model's LiveData back onto the error label,
 * the field's text color and the confirm button. newInstance stores the starting email under the
 * "email" key. setupClickListeners reads that key back and passes the value with every change, so
 * the view model can compare the current text with it.
 */
package email

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.email.set_email.presentation.SetEmailViewModel
import app.ui.binding.FragmentSetEmailBinding
import androidx.core.content.ContextCompat
import keyboard.showKeyboard
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener as onThrottledClick
import presentation.ui.setCursorToTheEnd
import presentation.ui.setDefault
import presentation.ui.setError

class SetEmailFragment : BaseSetEmailFragment() {

    companion object {

        /**
         * Fragment arguments are kept when the fragment is recreated, so the starting email lives
         * in the bundle rather than in a field.
         */
        fun newInstance(email: String): SetEmailFragment {
            return SetEmailFragment().apply {
                arguments = bundleOf("email" to email)
            }
        }
    }

    val binding by FragmentViewBindingProperty(this, FragmentSetEmailBinding::class)
    val viewModel by viewModels<SetEmailViewModel>()

    override fun setupClickListeners() {
        // A missing argument falls back to an empty string, so onEmailChanged always gets a
        // non-null base to compare against.
        val baseEmail = requireArguments().getString("email", "")

        binding.mbRejectEmail.onThrottledClick(500L) {
            // The screen is closed only when the entered email was accepted for sending
            if (viewModel.sendEmail()) hideKeyboard()
        }

        // The text is set before the watcher is attached, so prefilling does not report a change
        // to the view model.
        binding.etEmail.setText(baseEmail)
        binding.etEmail.doAfterTextChanged { text ->
            viewModel.onEmailChanged(text.toString(), baseEmail)
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Tapping anywhere on the container removes focus from the email field.
        binding.container.setOnClickListener { binding.etEmail.clearFocus() }
    }

    /**
     * The toolbar's navigation icon also routes here, so both paths hide the keyboard before the
     * view model handles back.
     */
    override fun onBackPressed() {
        hideKeyboard()
        viewModel.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.emailTitle.observe(viewLifecycleOwner) {
            if (it) binding.tvError.setError()
            else binding.tvError.setDefault()
        }
        viewModel.buttonEnabled.observe(viewLifecycleOwner) {
            binding.tvError.text = it
        }
        // A true value paints the entered text brand red, and false restores the normal text
        // color.
        viewModel.showProgress.observe(viewLifecycleOwner) { showError ->
            if (showError) {
                binding.etEmail.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_brand_red))
            } else {
                binding.etEmail.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color))
            }
        }
        // The emitted flag directly enables or disables the confirm button.
        viewModel.errorText.observe(viewLifecycleOwner) { enabled ->
            binding.mbRejectEmail.isEnabled = enabled
        }
        // Runs after all observers are attached, so the field is focused and the keyboard is open
        // once the view exists.
        binding.etEmail.setCursorToTheEnd()
        binding.etEmail.requestFocus()
        binding.etEmail.showKeyboard()
    }
}
