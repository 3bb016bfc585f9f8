package navigation

/** Where the screen after a sign-up continues to. */
interface SuccessRegistrationNavigator {
    fun navigateToGoogleFitAuth()
    fun navigateToMain()
}
