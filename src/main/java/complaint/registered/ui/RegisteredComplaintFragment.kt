/*
 * Collects a complaint title and body from two text fields and submits them from a debounced
 * button. Each edit is copied into the view model's state, and the button handler reads that
 * state. An empty body only raises the error flag, while a non-empty one first builds analytics
 * data and then sends title, body and analytics together. The first fold branch then loads the
 * user profile and opens the result screen, and the second passes the error to the view model.
 * Back presses from the system and from the toolbar both go through the view model.
 */
package complaint.registered.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.binding.FragmentRegisteredComplaintBinding
import complaint.CreateAnalyticsUseCase
import complaint.registered.SendRegisteredComplaintUseCase
import com.welmetor.yogaclub.feature.main.complaint.form.registered.presentation.RegisteredComplaintViewModel
import either.flatMapSuspendable
import kotlinx.coroutines.launch
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener

class RegisteredComplaintFragment :
    BaseComplaintFragment<FragmentRegisteredComplaintBinding, RegisteredComplaintViewModel, RegisteredComplaintEvent>() {

    companion object {}
    
    override val bindingDelegate =
        FragmentViewBindingProperty(this, FragmentRegisteredComplaintBinding::class)

    override val binding by bindingDelegate

    override val viewModel: RegisteredComplaintViewModel by viewModels()

    override fun onBackPressed() {
        hideKeyboard()
        viewModel.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The error label's visibility follows each value of submitError, which is separate from
        // the isShowErrorMessage flag in state that the click handler sets.
        viewModel.submitError.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.errorText.isVisible = true
            } else {
                binding.errorText.isVisible = false
            }
        }

        observeEvents(viewModel.events, ::onEvent)
    }

    override fun setupListeners() {
        binding.signInButton.setDebouncedClickListener(500L) {
            val data = viewModel.state
            when {
                // Only the body is checked here, so an empty title is still sent.
                data.body.isEmpty() -> {
                    viewModel.setState(viewModel.state.copy(isShowErrorMessage = true))
                }

                else -> {
                    // The flag is reset only when it is set, so a valid submit after a rejected
                    // one clears the message without pushing an unchanged state the rest of the
                    // time.
                    if (viewModel.state.isShowErrorMessage) {
                        viewModel.setState(viewModel.state.copy(isShowErrorMessage = false))
                    }

                    // Launched in viewModelScope rather than a view scope, so the request keeps
                    // running if the view is destroyed and stops only when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch {
                        // The send runs inside flatMapSuspendable on the analytics result and
                        // receives it as analyticsBody; title and body are read from state at that
                        // moment, not at click time.
                        viewModel.createAnalyticsUseCase(CreateAnalyticsUseCase.CreateAnalyticsParams())
                            .flatMapSuspendable { analytics ->
                                viewModel.sendRegisteredComplaintUseCase(
                                    SendRegisteredComplaintUseCase.Params(
                                        title = viewModel.state.title,
                                        body = viewModel.state.body,
                                        analyticsBody = analytics
                                    )
                                )
                            }.fold(
                                {
                                    viewModel.viewModelScope.launch {
                                        viewModel.getUserProfileUseCase(Unit)
                                            .fold(
                                                { user ->
                                                    viewModel.navigator.openComplaintResult(
                                                        user.firstName ?: ""
                                                    )
                                                }, ::Error
                                            )
                                    }
                                },
                                { error ->
                                    viewModel.onError(error)
                                }
                            )
                    }
                }
            }
        }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit copies the whole field text into state, and the click handler later reads
            // it from there.
            override fun afterTextChanged(s: Editable?) {
                val title = s.toString()
                viewModel.setState(viewModel.state.copy(title = title))
            }

        })

        binding.etBody.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The body is mirrored the same way, and this value decides whether the empty-body
            // check passes on submit.
            override fun afterTextChanged(s: Editable?) {
                val body = s.toString()
                viewModel.setState(viewModel.state.copy(body = body))
            }

        })
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
        binding.contentLayout.setOnClickListener {
            hideKeyboard()
            binding.etTitle.clearFocus()
            binding.etBody.clearFocus()
        }
    }
}
