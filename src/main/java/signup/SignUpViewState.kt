package signup

import app.common.observers.ViewState

/** The sign-up form; with [usesSamePassword] (the password shown) the repeat field is not needed. */
data class SignUpViewState(
    val name: String = "",
    val email: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val usesSamePassword: Boolean = false,
    val errorFlag: Boolean = false,
    val errorMessage: String? = null,
    val showError: Boolean = false,
    val isSubmitEnabled: Boolean = false,
    val isLoading: Boolean = false,
) : ViewState {
    val hasPassword: Boolean get() = password.isNotEmpty()
    val isPasswordValid: Boolean get() = usesSamePassword || password == confirmPassword
}
