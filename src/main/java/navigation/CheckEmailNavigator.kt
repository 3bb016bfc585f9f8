package navigation

/** Where "check your mail" returns to, by the screen it was opened [from]. */
interface CheckEmailNavigator {
    fun navigate(from: Int)
}
