package app.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.databinding.FragmentSignUpBinding
import com.welmetor.yogaclub.feature.main.signing.signup.presentation.SignUpViewModel

import extensions.FragmentViewBindingProperty
import extensions.configureInput
import extensions.hide
import extensions.onClickDebouncer
import extensions.onDebouncedClick
import extensions.show

import io.sentry.android.ndk.a_2

class SignUpFragment : SignUpFragmentBase() {

    val binding: FragmentSignUpBinding by FragmentViewBindingProperty(this, FragmentSignUpBinding::class)

    val viewModel by viewModels<SignUpViewModel>()

    override fun setupListeners() = with(binding) {
        tvSignIn.onDebouncedClick(viewModel::signIn, 500L)
        mbSignUp.onClickDebouncer(500L) {
            hideKeyboard()
            viewModel.signUp()
        }
        tbSeePassword.onDebouncedClick({
            viewModel.setState(
                viewModel.state.copy(isPasswordVisible = tbSeePassword.isChecked)
            )
        }, 0L)
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setState(
                    viewModel.state.copy(
                        name = editable.toString(),
                        isSubmitEnabled = if(viewModel.state.hasPassword) viewModel.state.isPasswordValid else false,
                    )
                )
            }
        })
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setState(
                    viewModel.state.copy(
                        email = editable.toString(),
                        isSubmitEnabled = false,
                        isLoading = false,
                    )
                )
            }
        })
        etPassword.addTextChangedListener(object : TextWatcher {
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
        etRepeatPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setState(viewModel.state.copy(repeatPassword = editable.toString(),
                    isSubmitEnabled = if(viewModel.state.hasPassword) viewModel.state.isPasswordValid else false))
            }
        })
        etPassword.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                etRepeatPassword.requestFocus()
                return@setOnKeyListener true
            }
            false
        }
        etRepeatPassword.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard()
                viewModel.signUp()
                return@setOnKeyListener true
            }
            false
        }
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        container.setOnClickListener { root.requestFocus() }
    }

    override fun onRetry() {
        hideKeyboard()
        viewModel.retry()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.etName.configureInput()
        binding.etEmail.configureInput()
        binding.etPassword.configureInput()
        binding.etRepeatPassword.configureInput()
        viewModel.passwordVisible.observe(viewLifecycleOwner) {
            with(binding) {
                if (it) {
                    etPassword.transformationMethod = SingleLineTransformationMethod()
                    etPassword.setSelection(etPassword.text.length)
                    grepeatPassword.hide()
                } else {
                    etPassword.transformationMethod = PasswordTransformationMethod()
                    grepeatPassword.show()
                    etPassword.setSelection(etPassword.text.length)
                }
            }
        }
        viewModel.errorVisible.observe(viewLifecycleOwner) {
            with(binding) {
                if (it) {
                    tvError.show()
                } else {
                    tvError.hide()
                }
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            with(binding) {
                tvError.text = it
            }
        }
        viewModel.emailInvalid.observe(viewLifecycleOwner) {
            with(binding) {
                if (it) {
                    etEmail.setTextColor(a_2.m(this@SignUpFragment, R.color.bg_brand_red))
                } else {
                    etEmail.setTextColor(a_2.m(this@SignUpFragment, R.color.text_color))

                }
            }
        }
        observeLiveData(this, viewModel.events, ::onEvent)

    }

    companion object
}
