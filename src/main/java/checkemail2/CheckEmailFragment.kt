/*
 * Shows the check-email screen after registration: newInstance stores the email and an origin code
 * in the arguments, onViewCreated puts the email into the subtitle and may reveal an image, and
 * the return button gives the same origin code to the view model's navigator. View-model events
 * are routed to onEvent through observeEvents.
 */
package checkemail2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentCheckEmailBinding
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.check_email.presentation.CheckEmailViewModel
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener

class CheckEmailFragment : BaseCheckEmailFragment() {

    private val binding by FragmentViewBindingProperty(this, FragmentCheckEmailBinding::class)

    private val viewModel by viewModels<CheckEmailViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents(viewModel.events, ::onEvent)
        with(binding) {
            subtitleText.text = getString(
                R.string.thx_for_registration_subtitle,
                requireArguments().getString(KEY_EMAIL)
            )
            // Only an origin code of 1 makes the shapes image visible; any other value, including
            // a missing key read as 0, leaves it as laid out.
            if (requireArguments().getInt("from") == 1) {
                shapesImage.visibility = View.VISIBLE
            }
        }
    }

    override fun setupClickListeners() {
        binding.returnButton.setDebouncedClickListener(500L) {
            viewModel.navigator.navigate(requireArguments().getInt("from"))
        }
    }

    companion object {

        const val KEY_EMAIL = "email"

        /**
         * requireArguments throws when no bundle is set, so building the fragment here supplies
         * the arguments every later read relies on.
         */
        fun newInstance(
            email: String, from: Int
        ): CheckEmailFragment = CheckEmailFragment().apply {
            arguments = bundleOf(
                KEY_EMAIL to email,
                "from" to from
            )
        }
    }
}
