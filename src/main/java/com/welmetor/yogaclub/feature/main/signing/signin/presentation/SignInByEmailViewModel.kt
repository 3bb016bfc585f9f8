/*
 * Drives an email sign-in screen from a single view state, exposing password visibility and the
 * error flag as LiveData that notify only on change. signIn validates the trimmed email and
 * password, then calls the sign-in use case in viewModelScope. A successful result hands the user
 * id to doOnSuccessLogin, and a failure goes through onError. Other methods route to password
 * reset, sign-up or back through the navigator.
 */
package com.welmetor.yogaclub.feature.main.signing.signin.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.domain.GalvenorService
import app.domain.SignInUseCase
import app.model.ApiErrorException
import localization.Constants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.googlefit.ShouldShowGoogleFitAuthUseCase
import signinemail.SignInByEmailViewState
import signinemail.doOnSuccessLogin
import ui.events.ErrorMessageEvent
import navigation.Navigator

class SignInByEmailViewModel(
    internal val navigator: Navigator,
    private val signInByEmailUseCase: SignInUseCase,
    internal val shouldShowGoogleFitAuthUseCase: ShouldShowGoogleFitAuthUseCase,
    internal val galvenorService: GalvenorService
) : BaseViewModel<SignInByEmailViewState>(SignInByEmailViewState()) {

    /**
     * distinctUntilChanged keeps observers from firing on state updates that leave this flag
     * unchanged.
     */
    val isPasswordVisible: LiveData<Boolean> = stateLiveData.map { it.isPasswordVisible }.distinctUntilChanged()

    val isErrorMessageShown: LiveData<Boolean> = stateLiveData.map { it.isShowErrorMessage }.distinctUntilChanged()

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val email = stateLiveData.map { it.email }.distinctUntilChanged()
    private val password = stateLiveData.map { it.password }.distinctUntilChanged()

    fun signIn() {
        if (!Constants.emailRegex.matcher(state.email.orEmpty().trim()).matches()
            || state.email.orEmpty().trim().isEmpty()
            || state.password.orEmpty().trim().isEmpty()
        ) {
            setState { copy(isShowErrorMessage = true) }
        } else {
            // Reads the mapped LiveData, so the flag is cleared only when that LiveData currently
            // holds true.
            if (isErrorMessageShown.value == true) setState { copy(isShowErrorMessage = false) }
            viewModelScope.launch {
                signInByEmailUseCase(
                    SignInUseCase.Params(
                        email = state.email.orEmpty().trim(),
                        password = state.password.orEmpty().trim()
                    )
                ).fold(
                    {
                        viewModelScope.launch {
                            doOnSuccessLogin(this@SignInByEmailViewModel, it.id)
                        }
                    },
                    {
                        onError(it)
                    }
                )
            }
        }
    }

    /**
     * A non-API throwable just raises the error flag. For an ApiErrorException, each message under
     * each key becomes its own event, with a 3000 ms delay after each one. So three messages
     * appear at 0, 3 and 6 seconds.
     */
    override fun onError(throwable: Throwable) {
        viewModelScope.launch {
            if (throwable !is ApiErrorException) {
                setState { copy(isShowErrorMessage = true) }
            } else {
                // Show every message of every field, one after another
                throwable.errors.messages.keys.forEach { key ->
                    throwable.errors.messages[key]?.forEach { value ->
                        events += ErrorMessageEvent(value)
                        delay(3000)
                    }
                }
            }
        }
    }

    /**
     * Passes the trimmed current email on to the reject-password screen.
     */
    fun rejectPassword() = navigator.openRejectPassword(state.email.trim())

    fun createAccount() = navigator.openSignUp()

    fun onBackPressed() {
        viewModelScope.launch {
            // Navigation back happens only after a 100 ms pause in viewModelScope.
            delay(100)
            navigator.navigateBack()
        }
    }
}
