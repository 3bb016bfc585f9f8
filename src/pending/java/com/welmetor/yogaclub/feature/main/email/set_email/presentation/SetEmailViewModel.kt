package com.welmetor.yogaclub.feature.main.email.set_email.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.domain.CheckEmailUseCase
import app.email.SaveUnconfirmedEmailUseCase
import ui.events.ErrorMessageEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.ApiErrorException
import navigation.SetEmailNavigator
import resources.ResourceProvider
import email.SetEmailViewState

internal class SetEmailViewModel(
    private val navigator: SetEmailNavigator,
    private val checkEmailUseCase: CheckEmailUseCase,
    private val changeEmailUseCase: SaveUnconfirmedEmailUseCase,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel<SetEmailViewState>(SetEmailViewState()) {

    val emailState = stateLiveData.map { it.email }.distinctUntilChanged()
    val emailTitle = stateLiveData.map { it.isShowErrorMessage }.distinctUntilChanged()
    val buttonEnabled = stateLiveData.map { it.errorMessage }.distinctUntilChanged()
    val showProgress = stateLiveData.map { it.isEmailError }.distinctUntilChanged()
    val errorText = stateLiveData.map { it.isEmailChanged }.distinctUntilChanged()

    override fun handleError(t: Throwable) {
        viewModelScope.launch {
            if (t is ApiErrorException) {
                val emailErrors = t.errors.messages["email"]?.get(0)

                if (emailErrors != null) {
                    setState(currentState.copy(isShowErrorMessage = true, errorMessage = emailErrors, isEmailError = true))
                } else {
                    // Other field errors are posted one after another
                    for (currentError in t.errors.messages.keys) {
                        t.errors.messages[currentError]?.forEach {
                            events.post(ErrorMessageEvent(it))
                            delay(3000L)
                        }
                    }
                }
            } else {
                super.handleError(t)
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            delay(100L)
            navigator.back()
        }
    }

    companion object
}
