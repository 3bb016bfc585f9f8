/*
 * The complaint form for a signed-out user. Each edit copies the text into the view model's state,
 * and send checks that name, e-mail and message are all non-blank. It then asks for the device
 * analytics and, only if that succeeds, sends the complaint built from the trimmed fields. On
 * success it opens the result screen with the name; on failure it hands the error to the view
 * model. The error text follows submitState, and back hides the keyboard before the view model
 * acts.
 */
package presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.binding.FragmentComplaintBinding
import com.welmetor.yogaclub.feature.main.complaint.form.unregistered.presentation.ComplaintViewModel
import complaint.CreateAnalyticsUseCase
import complaint.SendComplaintUseCase
import either.flatMapSuspendable
import kotlinx.coroutines.launch
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener

/** "Have a problem?" for a signed-out user: name, e-mail and message go to support with the device's tech info. */
class ComplaintFragment : ComplaintFragmentBase() {

    internal val viewModel: ComplaintViewModel by viewModels()

    private val binding by FragmentViewBindingProperty(this, FragmentComplaintBinding::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so the observer ends with the view, not with the
        // fragment.
        viewModel.submitState.observe(viewLifecycleOwner) { showError ->
            binding.errorText.visibility = if (showError) View.VISIBLE else View.GONE
        }

        observeEvents(viewModel.events, ::onEvent)
    }

    override fun setupClickListeners() {
        with(binding) {
            // Each edit replaces state with a copy rather than changing it in place.
            nameInput.doAfterTextChanged { viewModel.state = viewModel.state.copy(name = it.toString()) }
            emailInput.doAfterTextChanged { viewModel.state = viewModel.state.copy(email = it.toString()) }
            bodyInput.doAfterTextChanged { viewModel.state = viewModel.state.copy(body = it.toString()) }

            signInButton.setDebouncedClickListener(::send, 500L)
            toolbar.setNavigationOnClickListener { onBackPressed() }
            container.setOnClickListener(ClearFocusClickListener(this, this@ComplaintFragment))
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        viewModel.onBackPressed()
    }

    /** Sends the complaint once every field is filled in, then shows that it was sent. */
    private fun send() {
        // The form is read once here, so text typed while the request runs does not change what is
        // sent.
        val form = viewModel.state
        // A field of only spaces counts as empty: "  " shows the error, while "a b " passes and is
        // sent as "a b".
        if (form.name.isBlank() || form.email.isBlank() || form.body.isBlank()) {
            viewModel.state = form.copy(showErrorMessage = true)
            return
        }
        // The error flag is cleared before sending, so a corrected form hides the message left by
        // an earlier attempt.
        viewModel.state = form.copy(showErrorMessage = false)
        hideKeyboard()

        // Launched in the view model's scope, so the request keeps going if the fragment's view is
        // destroyed meanwhile.
        viewModel.viewModelScope.launch {
            // flatMapSuspendable runs the send only on a successful analytics result, so a failure
            // in either step reaches the error branch of the fold.
            viewModel.createAnalyticsUseCase(CreateAnalyticsUseCase.CreateAnalyticsParams())
                .flatMapSuspendable { analytics ->
                    viewModel.sendComplaintUseCase(
                        SendComplaintUseCase.Params(
                            name = form.name.trim(),
                            email = form.email.trim(),
                            body = form.body.trim(),
                            analyticsBody = analytics,
                        )
                    )
                }
                .fold(
                    { viewModel.navigator.openComplaintResult(form.name.trim()) },
                    { error -> viewModel.onError(error) }
                )
        }
    }

    companion object
}
