/*
 * Screen for entering a new password, tied to ChangePasswordViewModel. Each click and text edit
 * copies the view model's state with one field changed and hands it to setState. The fragment
 * observes isPasswordVisible and isShowErrorMessage to switch the password field's masking and
 * show or hide the error text. Saving passes the reject_password_token argument to changePassword,
 * and events from the view model go to onEvent.
 */
package changepassword

import android.os.Bundle
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import app.common.observers.BaseFragment
import app.common.observers.ViewModelHost
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener
import app.ui.utils.hide
import uiutils.setEmailTypeFace
import app.ui.utils.show
import app.ui.binding.FragmentChangePasswordBinding
import com.welmetor.yogaclub.feature.main.signing.change_password.presentation.ChangePasswordViewModel

class ChangePasswordFragment : BaseFragment(), ViewModelHost {

    private val binding: FragmentChangePasswordBinding by FragmentViewBindingProperty(this, FragmentChangePasswordBinding::class)
    val viewModel: ChangePasswordViewModel by viewModels()

    override fun setupClickListeners() {
        with(binding) {
            savePasswordButton.setDebouncedClickListener(500L) {
                // requireArguments throws if the fragment has no arguments bundle, while a missing
                // token falls back to an empty string.
                viewModel.changePassword(
                    requireArguments().getString("reject_password_token", "")
                )
            }

            seePasswordToggle.setDebouncedClickListener(500L) {
                // Only the toggle's checked flag is stored here; the observer in onViewCreated
                // switches the masking of passwordField alone, never repeatPasswordField.
                viewModel.setState(
                    viewModel.state.copy(isPasswordVisible = seePasswordToggle.isChecked)
                )
            }

            // Every edit replaces the whole password in state, so the state follows the field text
            // after each change.
            passwordField.addTextChangedListener(afterTextChanged = { editable: Editable? ->
                viewModel.setState(
                    viewModel.state.copy(password = editable.toString())
                )
            })

            repeatPasswordField.addTextChangedListener(afterTextChanged = { editable: Editable? ->
                viewModel.setState(
                    viewModel.state.copy(repeatPassword = editable.toString())
                )
            })

            repeatPasswordField.setOnKeyListener(PasswordKeyListener(this@ChangePasswordFragment))

            toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this@ChangePasswordFragment))
            // Inside with(binding), this is the binding, so ContainerClickListener receives both
            // the binding and the fragment.
            container.setOnClickListener(ContainerClickListener(this, this@ChangePasswordFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            passwordField.setEmailTypeFace()
            repeatPasswordField.setEmailTypeFace()
        }

        viewModel.isPasswordVisible.observe(viewLifecycleOwner) { isPasswordVisible ->
            if (isPasswordVisible) {
                binding.passwordField.transformationMethod = SingleLineTransformationMethod()
            } else {
                binding.passwordField.transformationMethod = PasswordTransformationMethod()
            }
        }

        viewModel.isShowErrorMessage.observe(viewLifecycleOwner) { isShowErrorMessage ->
            if (isShowErrorMessage) {
                binding.errorText.show()
            } else {
                binding.errorText.hide()
            }
        }

        observeEvents(
            viewModel.events,
            ::onEvent
        )
    }

    companion object
}
