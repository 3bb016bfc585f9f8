/*
 * Drives the email-edit screen: typing rebuilds the state, Save validates the address locally and
 * then runs a server check followed by the save, and failures are turned into field errors or
 * timed error events. The state fields are exposed as LiveData that emit only on change.
 */
package com.welmetor.yogaclub.feature.main.email.set_email.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.domain.CheckEmailUseCase
import app.email.SaveUnconfirmedEmailUseCase
import com.welmetor.yogaclub.R
import either.flatMapSuspendable
import localization.Constants
import ui.events.ErrorMessageEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.ApiErrorException
import navigation.SetEmailNavigator
import resources.ResourceProvider
import email.SetEmailViewState

class SetEmailViewModel(
    private val navigator: SetEmailNavigator,
    private val checkEmailUseCase: CheckEmailUseCase,
    private val changeEmailUseCase: SaveUnconfirmedEmailUseCase,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel<SetEmailViewState>(SetEmailViewState()) {

    val emailState = stateLiveData.map { it.email }.distinctUntilChanged()
    /**
     * Emits isShowErrorMessage.
     */
    val emailTitle = stateLiveData.map { it.isShowErrorMessage }.distinctUntilChanged()
    /**
     * Emits errorMessage.
     */
    val buttonEnabled = stateLiveData.map { it.errorMessage }.distinctUntilChanged()
    /**
     * Emits isEmailError.
     */
    val showProgress = stateLiveData.map { it.isEmailError }.distinctUntilChanged()
    /**
     * Emits isEmailChanged.
     */
    val errorText = stateLiveData.map { it.isEmailChanged }.distinctUntilChanged()

    override fun handleError(t: Throwable) {
        viewModelScope.launch {
            if (t is ApiErrorException) {
                // Only the first message under "email" is shown; when that key has a message,
                // messages for other fields are dropped.
                val emailErrors = t.errors.messages["email"]?.get(0)

                if (emailErrors != null) {
                    setState(currentState.copy(isShowErrorMessage = true, errorMessage = emailErrors, isEmailError = true))
                } else {
                    // Other field errors are posted one after another
                    for (currentError in t.errors.messages.keys) {
                        // Messages are spaced 3 s apart inside the coroutine, e.g. {name: [a, b]}
                        // posts a at 0 s and b at 3 s.
                        t.errors.messages[currentError]?.forEach {
                            events += ErrorMessageEvent(it)
                            delay(3000L)
                        }
                    }
                }
            } else {
                // Errors other than ApiErrorException go to the base handling, still inside the
                // launched coroutine.
                super.handleError(t)
            }
        }
    }

    /** The address typed; Save is on once it differs from the current one. */
    fun onEmailChanged(email: String, baseEmail: String) {
        setState(SetEmailViewState(email = email, isEmailChanged = email.isNotBlank() && email.trim() != baseEmail))
    }

    /**
     * Save: a malformed address is refused here; a well-formed one is checked and sent to the server, which holds it
     * unconfirmed, and the confirmation screen follows. Whether the address was sent.
     */
    fun sendEmail(): Boolean {
        val email = currentState.email.trim()
        // A failed match sets the error state and launches no request.
        if (!Constants.emailRegex.matcher(email).matches()) {
            setState(currentState.copy(isShowErrorMessage = true, errorMessage = resourceProvider.getString(R.string.msg_incorrect_email), isEmailError = true))
            return false
        }
        viewModelScope.launch {
            // The save runs only after the check succeeds; success opens confirmation, and a
            // failure from either step goes to handleError.
            checkEmailUseCase(CheckEmailUseCase.Params(email))
                .flatMapSuspendable { changeEmailUseCase(SaveUnconfirmedEmailUseCase.Params(email)) }
                .fold({ navigator.openEmailConfirmation(email) }, ::handleError)
        }
        // True means the requests were started, not that they succeeded.
        return true
    }

    fun onBackPressed() {
        viewModelScope.launch {
            delay(100L)
            navigator.back()
        }
    }

    companion object
}
