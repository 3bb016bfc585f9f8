/*
 * Holds an EmailNotAcceptedViewState and exposes its email as LiveData that emits only on change.
 * Back navigation runs in viewModelScope after a 100 ms delay.
 */
package com.welmetor.yogaclub.feature.main.email.accept.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.email.SendEmailUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.EmailNotAcceptedNavigator
import app.email.notaccepted.EmailNotAcceptedViewState

class EmailNotAcceptedViewModel(
    internal val navigator: EmailNotAcceptedNavigator,
    internal val sendEmailUseCase: SendEmailUseCase
) : BaseViewModel<EmailNotAcceptedViewState>(EmailNotAcceptedViewState()) {

    val emailState = stateLiveData.map { it.email }
        .distinctUntilChanged()

    fun onBackPressed() {
        viewModelScope.launch {
            // Cancelled along with viewModelScope, so back is skipped if the ViewModel is cleared
            // before the delay ends.
            delay(100L)
            navigator.back()
        }
    }
}
