/*
 * Immutable sign-in form state: entered credentials, password visibility and whether to show an
 * error.
 */
package signinemail

import app.common.observers.ViewState

data class SignInByEmailViewState(
    val email: String = "",
    val password: String = "",

    val isPasswordVisible: Boolean = false,

    val isShowErrorMessage: Boolean = false
) : ViewState
