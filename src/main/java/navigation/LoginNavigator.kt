package navigation

/** Where the login screen leads. */
interface LoginNavigator {
    fun openLogin()
    fun openEmailLogin()
    fun openComplaint()
    fun back()
    fun navigateToMain()
    fun navigateToOnboarding()
}
