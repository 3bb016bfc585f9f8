/*
 * Immutable change-password screen state: both entered passwords, visibility toggle and error
 * flag.
 */
package changepassword

import app.common.observers.ViewState

data class ChangePasswordViewState(
    val password: String = "",
    val repeatPassword: String = "",
    val isPasswordVisible: Boolean = false,
    val isShowErrorMessage: Boolean = false
) : ViewState
