package router

/** Where the app goes from its start. */
interface HostUseCase {
    fun navigateToLogin()
    fun openMainScreen()
    fun navigateToGoogleFitLogin()
    fun navigateToResetPassword(token: String)
}
