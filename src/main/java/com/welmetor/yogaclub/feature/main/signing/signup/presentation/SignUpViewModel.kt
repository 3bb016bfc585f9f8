/*
 * Drives a sign-up form. It validates the name, email and password fields held in the base view
 * model's state, then checks the email and registers the account in sequence, and navigates on
 * success. Derived LiveData streams expose single state fields and skip repeated equal values.
 * Failures go to onError, which turns API field errors into an inline message or a series of timed
 * error events, and passes other throwables to the base handler.
 */
package com.welmetor.yogaclub.feature.main.signing.signup.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.R
import app.common.observers.BaseViewModel
import app.domain.CheckEmailUseCase
import app.domain.GalvenorService
import app.domain.SignUpByEmailUseCase
import either.flatMapSuspendable
import ui.events.ErrorMessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.Constants
import app.model.ApiErrorException
import navigation.Navigator
import resources.ResourceProvider
import app.signup.doOnSuccessLogin
import signup.SignUpViewState

class SignUpViewModel(
    private val navigator: Navigator,
    private val checkEmailUseCase: CheckEmailUseCase,
    private val signUpByEmailUseCase: SignUpByEmailUseCase,
    private val resourceProvider: ResourceProvider,
    internal val galvenorService: GalvenorService
) : BaseViewModel<SignUpViewState>(SignUpViewState()) {

    /**
     * Emits only when this flag changes, so observers are not re-notified by updates to other
     * fields.
     */
    val usesSamePassword: LiveData<Boolean> =
        stateLiveData.map { it.usesSamePassword }.distinctUntilChanged()

    init {
        // Per-field streams are built without being kept.
        stateLiveData.map { it.name }.distinctUntilChanged()
        stateLiveData.map { it.email }.distinctUntilChanged()
        stateLiveData.map { it.password }.distinctUntilChanged()
        stateLiveData.map { it.confirmPassword }.distinctUntilChanged()
    }

    val errorFlag: LiveData<Boolean> =
        stateLiveData.map { it.errorFlag }.distinctUntilChanged()
    val errorMessage: LiveData<String?> =
        stateLiveData.map { it.errorMessage }.distinctUntilChanged()

    val showError: LiveData<Boolean> =
        stateLiveData.map { it.showError }.distinctUntilChanged()

    /**
     * Checks run in order: empty fields first, which set errorFlag and a message inline and
     * return. A bad email format comes next and raises a one-shot event. Only then does the
     * network chain start.
     */
    fun signUp() {
        state.apply {
            // Passwords are trimmed before comparing. When usesSamePassword is true the confirm
            // field is ignored, so a password of " abc" with an empty confirm field passes.
            if (
                name != "" &&
                email != "" &&
                password.trim() != "" &&
                (usesSamePassword || confirmPassword.trim() == password.trim())
            ) {
                // Clears a stale error only when the derived flag currently reads true, which
                // avoids an extra state emission.
                if (this@SignUpViewModel.errorFlag.value == true) {
                    setState(state.copy(errorFlag = false))
                }
            } else {
                setState(
                    state.copy(
                        errorFlag = true,
                        errorMessage = resourceProvider.getString(R.string.msg_fill_all_fields)
                    )
                )

                return
            }
        }

        // Matches the trimmed email, so leading or trailing spaces do not fail the pattern.
        if (!Constants.emailRegex.matcher(state.email.trim()).matches()) {
            events += ErrorMessageEvent(R.string.msg_incorrect_email)
            return
        }

        viewModelScope.launch {
            val email = state.email.trim()
            // flatMapSuspendable runs the sign-up call only after a successful email check. The
            // fold's first branch reads an id from the result and navigates, and its second branch
            // passes any error to onError.
            checkEmailUseCase
                .invoke(
                    CheckEmailUseCase.Params(
                        email
                    )
                )
                .flatMapSuspendable {
                    signUpByEmailUseCase
                        .invoke(
                            SignUpByEmailUseCase.Params(
                                name = state.name.trim(),
                                email = state.email.trim(),
                                password = state.password.trim(),
                                repeatPassword = (if (state.usesSamePassword) state.password else state.confirmPassword).trim()
                            )
                        )
                }
                .fold(
                    {
                        val id = it.id.toString()
                        // Runs the login follow-up in a separate IO coroutine, so the navigation
                        // below does not wait for it.
                        viewModelScope
                            .launch(Dispatchers.IO) {
                                doOnSuccessLogin(this@SignUpViewModel, id)
                            }

                        navigator.navigateAfterSignUp(state.email)
                    }
                ) {
                    onError(it)
                }
        }
    }

    override fun onError(t: Throwable) {
        viewModelScope
            .launch {
                // Non-API errors get the base handling; only ApiErrorException carries per-field
                // messages.
                if (t !is ApiErrorException) {
                    super.onError(t)
                    return@launch
                }

                // When there is an "email" entry, its first message is shown inline and the
                // handler stops, so errors under other keys are not reported.
                t.errors.messages["email"]?.let { emailErrors ->
                    emailErrors[0]?.let { emailError ->
                        setState(
                            state.copy(
                                errorFlag = true,
                                errorMessage = emailError,
                                showError = true
                            )
                        )
                        return@launch
                    }
                }
                // Otherwise each message of each key becomes an event, with a 3-second delay after
                // each one. With three messages, events fire at 0, 3 and 6 seconds, and the
                // coroutine ends at 9 seconds.
                t.errors.messages.keys.forEach { key ->
                    t.errors.messages[key]?.forEach { message ->
                        events += ErrorMessageEvent(message)
                        delay(3000)
                    }
                }
            }
    }

    fun signIn() = navigator.back()

    /**
     * Navigates back 100 ms after the call inside viewModelScope, so the navigation is dropped if
     * the view model is cleared first. signIn, by contrast, navigates back at once.
     */
    fun onBackPressed() {
        viewModelScope.launch {
            delay(100)
            navigator.back()
        }
    }

    companion object

}
