/*
 * Checks the email in RejectPasswordViewState and, if it is valid, asks
 * SendEmailForResetPasswordUseCase to send the reset email, then navigates to the success screen.
 * Both LiveData fields are views of stateLiveData that skip repeated values. A validation failure
 * only sets isErrorShown, and a request failure goes through onError.
 */
package com.welmetor.yogaclub.feature.main.signing.reject_password.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.domain.SendEmailForResetPasswordUseCase
import ui.events.ErrorMessageEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.Constants
import app.model.ApiErrorException
import navigation.RejectPasswordNavigator
import app.reject.password.RejectPasswordViewState

class RejectPasswordViewModel(
    private val navigator: RejectPasswordNavigator,
    private val sendEmailForResetPasswordUseCase: SendEmailForResetPasswordUseCase
) : BaseViewModel<RejectPasswordViewState>(initialState = RejectPasswordViewState()) {

    /**
     * Mirrors isErrorShown, not whether a message was sent; sendMessage reads it to clear a shown
     * error before retrying.
     */
    val sentFlag: LiveData<Boolean> = stateLiveData
        .map { it.isErrorShown }
        .distinctUntilChanged()

    val email: LiveData<String> = stateLiveData
        .map { it.email }
        .distinctUntilChanged()

    fun sendMessage() {
        val email = state.email
        val isEmailEntered = email.isNotEmpty()
        val isCorrectEmail = isEmailEntered && email.matches(Constants.emailRegex.toRegex())

        // An empty or non-matching email only flags the error and returns, so no request is made.
        if (!isEmailEntered || !isCorrectEmail) {
            setState(state.copy(isErrorShown = true))
            return
        }
        if (sentFlag.value == true) {
            setState(state.copy(isErrorShown = false))

        }

        viewModelScope.launch {
            sendEmailForResetPasswordUseCase(
                SendEmailForResetPasswordUseCase.Params(email = state.email)
            ).fold(
                {
                    navigator.navigateToSuccess(state.email)
                },
                this@RejectPasswordViewModel::onError
            )
        }
    }

    override fun onError(t: Throwable) {
        viewModelScope.launch {
            // Messages are emitted one by one with a 3000 ms pause after each: two keys holding
            // one message apiece emit the second event at 3000 ms and finish at 6000 ms.
            when (t) {
                is ApiErrorException -> t.errors.messages.keys.forEach { key ->
                    t.errors.messages[key]?.forEach { errorBody ->
                        events += ErrorMessageEvent(errorBody)
                        // пауза, чтобы каждое сообщение успело показаться
                        delay(3000)
                    }
                }
                else -> super.onError(t)
            }
        }
    }

    fun onBackPressed() {
        // The 100 ms delay runs in viewModelScope, so if the ViewModel is cleared first, back() is
        // not called.
        viewModelScope.launch {
            delay(100)
            navigator.back()
        }
    }
}
