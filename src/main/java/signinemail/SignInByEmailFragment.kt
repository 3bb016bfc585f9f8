/*
 * Binds the email sign-in screen's views to SignInByEmailViewModel. Each text edit or toggle
 * copies the view model's current state with one field changed and hands it back through setState,
 * while buttons call view-model actions through 500 ms debounced listeners. Observed values for
 * password visibility and error display drive the password masking and the error text, and
 * view-model events go to onEvent.
 */
package signinemail

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.KeyEvent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import utils.FragmentViewBindingProperty
import app.ui.utils.hide
import utils.setDebouncedClickListener
import app.ui.utils.show
import keyboard.showKeyboard
import app.ui.binding.FragmentSignInByEmailBinding
import com.welmetor.yogaclub.feature.main.signing.signin.presentation.SignInByEmailViewModel

class SignInByEmailFragment : SignInByEmailFragmentBase() {
    private val binding by FragmentViewBindingProperty(this, FragmentSignInByEmailBinding::class)

    val viewModel: SignInByEmailViewModel by viewModels()

    override fun setupClickListeners(): Unit = with(binding) {
        // Hides the keyboard before starting sign-in.
        signInButton.setDebouncedClickListener(500L) {
            hideKeyboard()
            viewModel.signIn()
        }
        rejectPasswordText.setDebouncedClickListener(viewModel::rejectPassword, 500L)
        createAccountText.setDebouncedClickListener(viewModel::createAccount, 500L)
        seePasswordToggle.setDebouncedClickListener(500L) {
            // The flag is taken from the toggle's checked state at click time rather than by
            // flipping the stored value, so the state follows the toggle.
            viewModel.setState(viewModel.state.copy(isPasswordVisible = seePasswordToggle.isChecked))
        }

        // Every text change writes the whole field text into state, so state holds the current
        // input.
        emailField.doAfterTextChanged { s ->
            viewModel.setState(viewModel.state.copy(email = s.toString()))
        }
        passwordField.doAfterTextChanged { s ->
            viewModel.setState(viewModel.state.copy(password = s.toString()))
        }
        // Enter only closes the keyboard and consumes the key; it does not start sign-in. Other
        // keys return false, so the field handles them normally.
        passwordField.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    hideKeyboard()
                    true
                }

                else -> false
            }
        }

        // Toolbar back navigates directly, while system back goes through viewModel.onBackPressed.
        toolbar.setNavigationOnClickListener { hideKeyboard(); viewModel.navigator.back() }
        container.setOnClickListener { hideKeyboard() }
    }

    override fun onBackPressed() {
        hideKeyboard()
        viewModel.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            emailField.showKeyboard()
            passwordField.showKeyboard()
        }

        // When true the password shows as plain text, and when false it is masked; a new
        // transformation object is set on each change.
        viewModel.isPasswordVisible.observe(viewLifecycleOwner) { isPasswordVisible ->
            binding.passwordField.transformationMethod = when (isPasswordVisible) {
                true -> SingleLineTransformationMethod()
                false -> PasswordTransformationMethod()
            }
        }

        viewModel.isErrorMessageShown.observe(viewLifecycleOwner) { isErrorMessageShown ->
            when (isErrorMessageShown) {
                true -> binding.errorText.show()
                false -> binding.errorText.hide()
            }
        }

        observeEvents(viewModel.events, ::onEvent)
    }

    companion object
}
