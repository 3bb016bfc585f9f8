/*
 * Shows the password-changed confirmation screen. Its setupClickListeners override wires the
 * continue button to the view model's openMainScreen through setDebouncedClickListener with a 500
 * interval, so repeated quick taps are meant to trigger a single navigation.
 */
package changedpassword.success

import androidx.fragment.app.viewModels
import app.ui.binding.SuccessChangedPasswordBinding as FragmentSuccessChangedPasswordBinding
import com.welmetor.yogaclub.feature.main.signing.changed_password.presentation.SuccessChangedPasswordViewMode
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener

class SuccessChangedPasswordFragment : SuccessChangedPasswordFragmentBase() {
    private val binding by FragmentViewBindingProperty(this, FragmentSuccessChangedPasswordBinding::class)
    private val viewModel by viewModels<SuccessChangedPasswordViewMode>()

    override fun setupClickListeners() {
        binding.mbContinue.setDebouncedClickListener(viewModel::openMainScreen, 500L)
    }

    companion object
}
