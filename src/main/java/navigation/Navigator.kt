package navigation

/** Where the account screens (sign in, sign up, new password) lead. */
interface Navigator {
    fun back()
    fun navigateBack()
    fun goBack()
    fun onLoginSuccess()
    fun onLoginFailure()
    fun openRejectPassword(email: String)
    fun openSignUp()
    fun navigateAfterSignUp(email: String)
    fun onPasswordChanged()
}
