/*
 * Keeps a fixed initial SuccessChangedPasswordViewState and only passes the open-main-screen
 * action on to SuccessChangedPasswordUseCase, without changing state itself.
 */
package com.welmetor.yogaclub.feature.main.signing.changed_password.presentation

import changedpassword.SuccessChangedPasswordViewState
import app.common.observers.BaseViewModel
import navigation.SuccessChangedPasswordUseCase

class SuccessChangedPasswordViewMode(
    private val navigator: SuccessChangedPasswordUseCase
) : BaseViewModel<SuccessChangedPasswordViewState>(initialState = SuccessChangedPasswordViewState()) {

    fun openMainScreen() = navigator.openMainScreen()
}
