/*
 * Holds the email input, the error message and the flags, and every field has a default.
 */
package email

import app.common.observers.ViewState

data class SetEmailViewState(
    val email: String = "",
    val isShowErrorMessage: Boolean = false,
    val errorMessage: String = "",
    val isEmailError: Boolean = false,
    val isEmailChanged: Boolean = false
) : ViewState
