/*
 * Connects the sign-up form's inputs to SignUpViewModel and draws the screen from its state.
 * setupClickListeners turns each click, key press and text edit into a view-model call or a copied
 * state snapshot passed to setState. onViewCreated sets the inputs' typeface and subscribes to the
 * view model's streams, tied to the view lifecycle, to switch password visibility, error text and
 * email colour. It also forwards one-time events to onEvent.
 */
package app.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.welmetor.yogaclub.R
import app.ui.binding.SignUpBinding as FragmentSignUpBinding
import com.welmetor.yogaclub.feature.main.signing.signup.presentation.SignUpViewModel

import utils.FragmentViewBindingProperty
import uiutils.setEmailTypeFace
import app.ui.utils.hide
import utils.setDebouncedClickListener
import app.ui.utils.show

class SignUpFragment : SignUpFragmentBase() {

    val binding: FragmentSignUpBinding by FragmentViewBindingProperty(this, FragmentSignUpBinding::class)

    /**
     * viewModels() scopes the view model to this fragment, so the typed state outlives view
     * recreation.
     */
    val viewModel by viewModels<SignUpViewModel>()

    override fun setupClickListeners() = with(binding) {
        // Both the sign-in link and the sign-up button use a 500 ms debounce interval, passed
        // through two different parameter orders.
        signInText.setDebouncedClickListener(viewModel::signIn, 500L)
        signUpButton.setDebouncedClickListener(500L) {
            // The keyboard is hidden before submitting, the same as the Enter path on the repeat
            // field below.
            hideKeyboard()
            viewModel.signUp()
        }
        // An interval of 0 means no debounce. The toggle's checked value is copied into state, and
        // usesSamePassword, observed in onViewCreated, then reflects it.
        seePasswordToggle.setDebouncedClickListener({
            viewModel.setState(
                viewModel.state.copy(usesSamePassword = seePasswordToggle.isChecked)
            )
        }, 0L)
        nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // isSubmitEnabled is false while hasPassword is false, and otherwise takes
            // isPasswordValid. For example, hasPassword=true and isPasswordValid=false gives
            // false. Both values are read from the state before this copy.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setState(
                    viewModel.state.copy(
                        name = editable.toString(),
                        isSubmitEnabled = if(viewModel.state.hasPassword) viewModel.state.isPasswordValid else false,
                    )
                )
            }
        })
        emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Unlike the other watchers, an email edit also resets isLoading to false.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setState(
                    viewModel.state.copy(
                        email = editable.toString(),
                        isSubmitEnabled = if(viewModel.state.hasPassword) viewModel.state.isPasswordValid else false,
                        isLoading = false,
                    )
                )
            }
        })
        passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setState(
                    viewModel.state.copy(password = editable.toString(),
                        isSubmitEnabled = if(viewModel.state.hasPassword) viewModel.state.isPasswordValid else false
                    )
                )
            }
        })
        repeatPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setState(viewModel.state.copy(confirmPassword = editable.toString(),
                    isSubmitEnabled = if(viewModel.state.hasPassword) viewModel.state.isPasswordValid else false))
            }
        })
        // Only ACTION_DOWN is matched, so one Enter press acts once. Returning true consumes the
        // key, so the field does not handle it by default.
        passwordInput.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                repeatPasswordInput.requestFocus()
                return@setOnKeyListener true
            }
            false
        }
        // Enter here submits directly, so this path has no 500 ms debounce, unlike the button.
        repeatPasswordInput.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard()
                viewModel.signUp()
                return@setOnKeyListener true
            }
            false
        }
        toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }

        // A tap on the background container moves focus to the root view and off the inputs.
        container.setOnClickListener { root.requestFocus() }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.nameInput.setEmailTypeFace()
        binding.emailInput.setEmailTypeFace()
        binding.passwordInput.setEmailTypeFace()
        binding.repeatPasswordInput.setEmailTypeFace()
        // When the flag is true the password is shown as plain text and the repeat field group is
        // hidden. Otherwise the text is masked and the group is shown again. Both branches move
        // the cursor to the end after swapping the transformation.
        viewModel.usesSamePassword.observe(viewLifecycleOwner) {
            with(binding) {
                if (it) {
                    passwordInput.transformationMethod = SingleLineTransformationMethod()
                    passwordInput.setSelection(passwordInput.text.length)
                    repeatPasswordGroup.hide()
                } else {
                    passwordInput.transformationMethod = PasswordTransformationMethod()
                    repeatPasswordGroup.show()
                    passwordInput.setSelection(passwordInput.text.length)
                }
            }
        }
        // Visibility and text arrive on separate streams, errorFlag and errorMessage, so either
        // may update first.
        viewModel.errorFlag.observe(viewLifecycleOwner) {
            with(binding) {
                if (it) {
                    errorText.show()
                } else {
                    errorText.hide()
                }
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            with(binding) {
                errorText.text = it
            }
        }
        // showError only recolours the email text, red when true and the normal text colour when
        // false.
        viewModel.showError.observe(viewLifecycleOwner) {
            with(binding) {
                if (it) {
                    emailInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_brand_red))
                } else {
                    emailInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color))

                }
            }
        }
        // One-time events from the view model are passed to onEvent.
        observeEvents(viewModel.events, ::onEvent)

    }

    companion object
}
