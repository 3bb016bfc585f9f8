package app.email.notaccepted

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.email.SendEmailUseCase
import app.ui.common.FragmentViewBindingProperty
import com.welmetor.yogaclub.feature.main.databinding.FragmentEmailNotAcceptedBinding
import com.welmetor.yogaclub.feature.main.email.accept.presentation.EmailNotAcceptedViewModel
import kotlinx.coroutines.launch

class EmailNotAcceptedFragment : EmailNotAcceptedBaseFragment() {

    private val binding by FragmentViewBindingProperty(this, FragmentEmailNotAcceptedBinding::class)

    private val viewModel: EmailNotAcceptedViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state = viewModel.state.copy(
            requireArguments().getString(ARG_EMAIL, String.EMPTY)
        )
        observeEvents(viewModel.events) { onEvent(it) }
        viewModel.emailState.observe(viewLifecycleOwner) {
            binding.emailText.text = it
        }
    }

    override fun bindClickListeners() = with(binding) {
        ibBack.debounceClick { viewModel.onBackPressed() }
        vSeparatorEmailPassword.debounceClick {
            viewModel.navigator.openChangeEmail(viewModel.state.email)
        }
        mbSendEmail.debounceClick {
            viewModel.viewModelScope.launch {
                viewModel.sendEmailUseCase(SendEmailUseCase.Params(viewModel.state.email))
                    .fold(
                        ifRight = {
                            viewModel.navigator.openEmailConfirmation(viewModel.state.email)
                        }, ifLeft = viewModel::onError
                    )
            }
        }
    }

    override fun onExit() {
        popBackStack()
        viewModel.onBackPressed()
    }

    companion object {
        private const val ARG_EMAIL = "email"
    }
}
