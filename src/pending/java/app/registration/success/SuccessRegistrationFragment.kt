package app.registration.success

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.databinding.FragmentSuccessRegistrationBinding
import com.welmetor.yogaclub.feature.main.signing.success_registration.presentation.SuccessRegistrationViewModel
import presentation.ui.FragmentViewBindingProperty
import presentation.ui.debounceClick

class SuccessRegistrationFragment : BaseRegistrationFragment() {
    private val binding: FragmentSuccessRegistrationBinding by FragmentViewBindingProperty(this, FragmentSuccessRegistrationBinding::class)
    private val viewModel: SuccessRegistrationViewModel by viewModels()

    override fun setupContinueButton() {
        binding.mbContinue.debounceClick(viewModel::showMain, 500L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            subtitle.text = Html.fromHtml(
                getString(R.string.thx_for_registration_subtitle, requireArguments().getString("email")),
            )
        }
    }

    companion object
}
