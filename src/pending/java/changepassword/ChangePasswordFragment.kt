package changepassword

import android.os.Bundle
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import app.common.observers.BaseFragment
import app.ui.utils.FragmentViewBindingProperty
import app.ui.utils.debounceClick
import app.ui.utils.hide
import app.ui.utils.setup
import app.ui.utils.show
import app.ui.binding.FragmentChangePasswordBinding
import com.welmetor.yogaclub.feature.main.signing.change_password.presentation.ChangePasswordViewModel

class ChangePasswordFragment : BaseFragment() {

    private val binding: FragmentChangePasswordBinding by FragmentViewBindingProperty(this, FragmentChangePasswordBinding::class)
    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun setupListeners() {
        with(binding) {
            mbSavePassword.debounceClick(500L) {
                viewModel.savePassword(
                    requireArguments().getString("reject_password_token", "")
                )
            }

            tbSeePassword.debounceClick(500L) {
                viewModel.setState(
                    viewModel.state.copy(isPasswordVisible = tbSeePassword.isChecked)
                )
            }

            etPassword.addTextChangedListener(afterTextChanged = { editable: Editable? ->
                viewModel.setState(
                    viewModel.state.copy(password = editable.toString())
                )
            })

            etRepeatPassword.addTextChangedListener(afterTextChanged = { editable: Editable? ->
                viewModel.setState(
                    viewModel.state.copy(repeatPassword = editable.toString())
                )
            })

            etRepeatPassword.setOnKeyListener(PasswordKeyListener(this@ChangePasswordFragment))

            toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this@ChangePasswordFragment))
            container.setOnClickListener(ContainerClickListener(this, this@ChangePasswordFragment))
        }
    }

    override fun onRetry() {
        hideError()
        viewModel.retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            etPassword.setup()
            etRepeatPassword.setup()
        }

        viewModel.isPasswordVisible.observe(viewLifecycleOwner) { isPasswordVisible ->
            if (isPasswordVisible) {
                binding.etPassword.transformationMethod = SingleLineTransformationMethod()
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod()
            }
        }

        viewModel.isShowErrorMessage.observe(viewLifecycleOwner) { isShowErrorMessage ->
            if (isShowErrorMessage) {
                binding.tvError.show()
            } else {
                binding.tvError.hide()
            }
        }

        observeEvents(
            viewModel.events,
            ::onEvent
        )
    }

    companion object
}
