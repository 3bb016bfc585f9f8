package navigator

/** The e-mail screens' navigation: the "check your mail" screen, and closing. */
interface EmailNavigator {
    fun openEmailConfirmation(email: String)
    fun close()
}
