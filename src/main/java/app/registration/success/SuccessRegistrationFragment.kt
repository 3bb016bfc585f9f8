/*
 * Fragment showing the success screen: it fills the subtitle with an email taken from its
 * arguments and forwards continue button taps, debounced, to the view model's showMain.
 */
package app.registration.success

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import com.welmetor.yogaclub.R
import app.ui.binding.SuccessRegistrationBinding as FragmentSuccessRegistrationBinding
import com.welmetor.yogaclub.feature.main.signing.success_registration.presentation.SuccessRegistrationViewModel
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener

class SuccessRegistrationFragment : Hilt_SuccessRegistrationFragment() {
    private val binding: FragmentSuccessRegistrationBinding by FragmentViewBindingProperty(this, FragmentSuccessRegistrationBinding::class)
    private val viewModel: SuccessRegistrationViewModel by viewModels()

    override fun setupClickListeners() {
        binding.continueButton.setDebouncedClickListener(viewModel::showMain, 500L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // requireArguments throws when the fragment has no arguments bundle; the "email"
            // string is formatted into the subtitle resource and the result is parsed as HTML.
            subtitle.text = Html.fromHtml(
                getString(R.string.thx_for_registration_subtitle, requireArguments().getString("email")),
            )
        }
    }

    companion object
}
