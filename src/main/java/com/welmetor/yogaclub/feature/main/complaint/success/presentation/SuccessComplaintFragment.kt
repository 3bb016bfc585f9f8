/*
 * Shows the complaint success screen, and its title includes the name passed to newInstance. The
 * name travels in the fragment arguments, so it survives the fragment being recreated. Continue
 * and the back key both end in the ViewModel navigator's close call.
 */
package com.welmetor.yogaclub.feature.main.complaint.success.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.observers.BaseFragment
import app.common.observers.ViewModelHost
import app.ui.binding.FragmentSuccessComplaintBinding
import com.welmetor.yogaclub.R
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener

/** "Your message was sent": thanks the sender by name; Continue leaves. */
class SuccessComplaintFragment : BaseFragment(R.layout.fragment_success_complaint), ViewModelHost {

    private val viewModel by viewModels<SuccessComplaintViewModel>()

    private val binding by FragmentViewBindingProperty(this, FragmentSuccessComplaintBinding::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, so the blank check below handles an absent
        // name and an empty name the same way.
        val name = arguments?.getString(ARG_NAME).orEmpty()
        // A whitespace-only name such as "  " also falls back to the generic title. Any other name
        // is formatted into complaint_success_title_name.
        binding.title.text = if (name.isBlank()) getString(R.string.complaint_success_title) else getString(R.string.complaint_success_title_name, name)
    }

    override fun setupClickListeners() {
        // close is passed as a method reference together with a 500 ms value for
        // setDebouncedClickListener.
        binding.continueButton.setDebouncedClickListener(viewModel.navigator::close, 500L)
    }

    /**
     * The back key goes to the navigator instead of the default fragment pop.
     */
    override fun onBackPressed() {
        viewModel.navigator.close()
    }

    companion object {
        private const val ARG_NAME = "name"

        /**
         * This is the way to supply the name. A fragment built directly has no arguments and shows
         * the generic title.
         */
        fun newInstance(name: String) = SuccessComplaintFragment().apply { arguments = bundleOf(ARG_NAME to name) }
    }
}
