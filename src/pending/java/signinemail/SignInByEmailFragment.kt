package signinemail

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.KeyEvent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.common.observers.BaseFragment
import app.ui.utils.FragmentViewBindingProperty
import app.ui.utils.clickDebounced
import app.ui.utils.hide
import app.ui.utils.setDebouncedClickListener
import app.ui.utils.show
import app.ui.utils.showKeyboard
import app.ui.binding.FragmentSignInByEmailBinding
import com.welmetor.yogaclub.feature.main.signing.signin.presentation.SignInByEmailViewModel

class SignInByEmailFragment : BaseFragment() {
    private val binding by FragmentViewBindingProperty(this, FragmentSignInByEmailBinding::class)

    private val viewModel: SignInByEmailViewModel by viewModels()

    override fun setupViews(): Unit = with(binding) {
        mbSignIn.clickDebounced {
            hideKeyboard()
            viewModel.signIn()
        }
        tvRejectPassword.clickDebounced(viewModel::rejectPassword)
        tvCreateNewAccount.clickDebounced(viewModel::createAccount)
        tbSeePassword.setDebouncedClickListener(500L) {
            viewModel.setState(viewModel.getState().copy(isPasswordVisible = tbSeePassword.isChecked))
        }

        etEmail.doAfterTextChanged { s ->
            viewModel.setState(viewModel.getState().copy(email = s.toString()))
        }
        etPassword.doAfterTextChanged { s ->
            viewModel.setState(viewModel.getState().copy(password = s.toString()))
        }
        etPassword.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    hideKeyboard()
                    true
                }

                else -> false
            }
        }

        toolbar.setNavigationOnClickListener { hideKeyboard(); viewModel.navigator.back() }
        container.setOnClickListener { hideKeyboard() }
    }

    override fun onFragmentStart() {
        hideKeyboard()
        viewModel.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            etEmail.showKeyboard()
            etPassword.showKeyboard()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.etPassword.transformationMethod = when (isLoading) {
                true -> SingleLineTransformationMethod()
                false -> PasswordTransformationMethod()
            }
        }

        viewModel.isGoogleFitAuthRequired.observe(viewLifecycleOwner) { isGoogleFitAuthRequired ->
            when (isGoogleFitAuthRequired) {
                true -> binding.tvError.show()
                false -> binding.tvError.hide()
            }
        }

        observeEvents(viewModel.events, ::onEvent)
    }

    companion object
}
