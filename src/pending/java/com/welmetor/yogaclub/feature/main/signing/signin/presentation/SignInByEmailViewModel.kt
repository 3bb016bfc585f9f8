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
import ui.events.ErrorMessageEvent
import navigation.Navigator

class SignInByEmailViewModel(
    private val navigator: Navigator,
    private val signInByEmailUseCase: SignInUseCase,
    private val shouldShowGoogleFitAuthUseCase: ShouldShowGoogleFitAuthUseCase,
    private val galvenorService: GalvenorService
) : BaseViewModel<SignInByEmailViewState>(SignInByEmailViewState()) {

    val isLoading: LiveData<Boolean> = state.map { it.isPasswordVisible }.distinctUntilChanged()

    val isGoogleFitAuthRequired: LiveData<Boolean> = state.map { it.isShowErrorMessage }.distinctUntilChanged()

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val email = state.map { it.email }.distinctUntilChanged()
    private val password = state.map { it.password }.distinctUntilChanged()

    fun signIn() {
        if (!Constants.emailRegex.matcher(state.value.email.orEmpty().trim()).matches()
            || state.value.email.orEmpty().trim().isEmpty()
            || state.value.password.orEmpty().trim().isEmpty()
        ) {
            setState { copy(isShowErrorMessage = true) }
        } else {
            if (isGoogleFitAuthRequired.value == true) setState { copy(isShowErrorMessage = false) }
            viewModelScope.launch {
                signInByEmailUseCase(
                    SignInUseCase.SignInParams(
                        email = state.value.email.orEmpty().trim(),
                        password = state.value.password.orEmpty().trim()
                    )
                ).fold(
                    {
                        viewModelScope.launch {
                            doOnSuccessLogin(it.id)
                        }
                    },
                    {
                        onError(it)
                    }
                )
            }
        }
    }

    override fun onError(throwable: Throwable) {
        viewModelScope.launch {
            if (throwable !is ApiErrorException) {
                setState { copy(isShowErrorMessage = true) }
            } else {
                // Show every message of every field, one after another
                throwable.error.errors.keys.forEach { key ->
                    throwable.error.errors[key]?.forEach { value ->
                        events += ErrorMessageEvent(value)
                        delay(3000)
                    }
                }
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            delay(100)
            navigator.navigateBack()
        }
    }
}
