package changedpassword.success

import androidx.fragment.app.viewModels
import com.welmetor.yogaclub.feature.main.databinding.FragmentSuccessChangedPasswordBinding
import com.welmetor.yogaclub.feature.main.signing.changed_password.presentation.SuccessChangedPasswordViewMode
import pm.FragmentViewBindingProperty
import pm.debounceClickListener

class SuccessChangedPasswordFragment : SuccessChangedPasswordFragmentBase() {
    private val binding by FragmentViewBindingProperty(this, FragmentSuccessChangedPasswordBinding::class)
    private val viewModel by viewModels<SuccessChangedPasswordViewMode>()

    override fun setupClickListeners() {
        binding.mbContinue.debounceClickListener(viewModel::openMainScreen, 500L)
    }

    companion object
}
