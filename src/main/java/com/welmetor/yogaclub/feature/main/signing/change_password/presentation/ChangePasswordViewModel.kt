/*
 * Backs a change-password screen where all fields live in one state object. The view observes
 * streams derived from that state and calls changePassword with a reset token. The method checks
 * the fields locally, sets or clears the error flag, then runs the reset use case in
 * viewModelScope. Success notifies the navigator; failure goes to onError, which shows server
 * messages in turn or defers to the base handling.
 */
package com.welmetor.yogaclub.feature.main.signing.change_password.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import changepassword.ChangePasswordViewState
import app.domain.ResetPasswordUseCase
import ui.events.ErrorMessageEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.ApiErrorException
import navigation.Navigator

class ChangePasswordViewModel(
    val navigator: Navigator,
    val updatePasswordUseCase: ResetPasswordUseCase
) : BaseViewModel<ChangePasswordViewState>(ChangePasswordViewState()) {

    /**
     * Each stream emits only when its own field changes, so edits to other state fields don't
     * re-notify its observers.
     */
    val password = this.stateLiveData.map { it.password }.distinctUntilChanged()
    val repeatPassword = this.stateLiveData.map { it.repeatPassword }.distinctUntilChanged()
    val isPasswordVisible = this.stateLiveData.map { it.isPasswordVisible }.distinctUntilChanged()
    val isShowErrorMessage =
        this.stateLiveData.map { it.isShowErrorMessage }.distinctUntilChanged()

    fun changePassword(resetPasswordToken: String?) {
        // Empty fields or a mismatch, e.g. "abc" against "abd", only raise the error flag and no
        // request is sent.
        if (this.currentState.password.isEmpty() ||
            this.currentState.repeatPassword.isEmpty() ||
            this.currentState.password != this.currentState.repeatPassword
        ) {
            this.currentState.also { state ->
                this.setState(
                    state.copy(
                        isShowErrorMessage = true
                    )
                )
            }
        } else {
            // Clears a flag left by an earlier invalid attempt; the check skips setting a state
            // that would not change.
            if (this.currentState.isShowErrorMessage) {
                this.currentState.also { state ->
                    this.setState(
                        state.copy(
                            isShowErrorMessage = false,
                        )
                    )
                }
            }
            viewModelScope.launch {
                // Both fields are read when the coroutine runs, and a null token is sent as an
                // empty string.
                updatePasswordUseCase(
                    params = ResetPasswordUseCase.Params(
                        password = this@ChangePasswordViewModel.currentState.password,
                        repeatPassword = this@ChangePasswordViewModel.currentState.repeatPassword,
                        resetPasswordToken = resetPasswordToken.orEmpty()
                    )
                ).fold(
                    {
                        navigator.onPasswordChanged()
                    },
                    ::onError
                )
            }
        }
    }

    override fun onError(t: Throwable) {
        // A coroutine is needed because delay suspends between queued messages.
        viewModelScope.launch {
            if (t is ApiErrorException) {
                // Show every server message in turn, three seconds each
                t.errors.messages.keys.forEach { key ->
                    t.errors.messages[key]?.forEach { message ->
                        events += ErrorMessageEvent(message)
                        delay(3000)
                    }
                }
            } else {
                super.onError(t)
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            // goBack runs 100 ms after the press, and every call launches its own delayed goBack.
            delay(100L)
            navigator.goBack()
        }
    }
}
