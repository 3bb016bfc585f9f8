package navigation

/** Where the Google Fit offer leads once it is answered. */
interface ConnectGoogleFitNavigator {
    fun openNextScreen(fromLogin: Boolean)
}
