/*
 * Screen for entering an email and sending a message through RejectPasswordViewModel. Each edit to
 * the email field is copied into the view model's state, so the send action works from the current
 * state rather than reading the field. While the view exists, sentFlag decides whether errorText
 * is shown.
 */
package app.reject.password

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.ui.binding.RejectPasswordBinding as FragmentRejectPasswordBinding
import com.welmetor.yogaclub.feature.main.signing.reject_password.presentation.RejectPasswordViewModel
import utils.FragmentViewBindingProperty
import app.ui.utils.hide
import utils.setDebouncedClickListener
import uiutils.setEmailTypeFace
import app.ui.utils.show

class RejectPasswordFragment : BaseRejectPasswordFragment() {

    private val binding by FragmentViewBindingProperty(this, FragmentRejectPasswordBinding::class)

    val viewModel by viewModels<RejectPasswordViewModel>()

    override fun setupClickListeners() = with(binding) {
        rejectPasswordButton.setDebouncedClickListener(viewModel::sendMessage, 500L)
        email.doAfterTextChanged {
            // The state is copied with only email replaced, so isErrorShown and any other fields
            // keep their values.
            viewModel.run { setState(currentState.copy(email = it.toString())) }
        }
        email.setOnKeyListener(EnterKeyListener(this@RejectPasswordFragment))
        // The keyboard is hidden before the view model handles back navigation.
        toolbar.setNavigationOnClickListener { hideKeyboard(); viewModel.onBackPressed() }

        container.setOnClickListener(ClearFocusClickListener(this, this@RejectPasswordFragment))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            email.setEmailTypeFace()
            // Prefills the field from the "email" argument, or with an empty string when there are
            // no arguments or no such key.
            email.setText(arguments?.getString("email") ?: "")
        }
        // Observing with viewLifecycleOwner ties updates to the view's lifecycle, so binding is
        // not touched after the view is gone. A true value shows errorText and false hides it.
        viewModel.sentFlag.observe(viewLifecycleOwner) {
            with(binding) {
                if (it) errorText.show() else errorText.hide()
            }
        }
        observeEvents(viewModel.events, ::onEvent)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the view still exists.
        hideKeyboard()
        super.onDestroyView()
    }

    companion object
}
