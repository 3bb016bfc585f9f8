/*
 * Shows the email address that was not accepted and lets the user go back, change the address or
 * send a confirmation email again. On view creation the address is read from the fragment
 * arguments into the view model state, and the email text view follows the view model's
 * emailState. Each button ignores repeat taps within 500 ms. Sending runs the use case in the view
 * model scope, then opens the confirmation screen on success or hands the failure to onError.
 */
package app.email.notaccepted

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.email.SendEmailUseCase
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener as debounceClick
import app.ui.binding.EmailNotAcceptedBinding
import com.welmetor.yogaclub.feature.main.email.accept.presentation.EmailNotAcceptedViewModel
import kotlinx.coroutines.launch

class EmailNotAcceptedFragment : EmailNotAcceptedBaseFragment() {

    private val binding by FragmentViewBindingProperty(this, EmailNotAcceptedBinding::class)

    private val viewModel: EmailNotAcceptedViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing email argument becomes an empty string, so later clicks act on an empty
        // address.
        viewModel.state = viewModel.state.copy(
            requireArguments().getString(ARG_EMAIL, "")
        )
        observeEvents(viewModel.events) { onEvent(it) }
        viewModel.emailState.observe(viewLifecycleOwner) {
            binding.emailText.text = it
        }
    }

    override fun setupClickListeners() = with(binding) {
        ibBack.debounceClick(500L) { viewModel.onBackPressed() }
        vSeparatorEmailPassword.debounceClick(500L) {
            viewModel.navigator.openChangeEmail(viewModel.state.email)
        }
        mbSendEmail.debounceClick(500L) {
            viewModel.viewModelScope.launch {
                viewModel.sendEmailUseCase(SendEmailUseCase.Params(viewModel.state.email))
                    .fold(
                        onRight = {
                            viewModel.navigator.openEmailConfirmation(viewModel.state.email)
                        }, fnL = viewModel::onError
                    )
            }
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        viewModel.onBackPressed()
    }

    companion object {
        private const val ARG_EMAIL = "email"
    }
}
