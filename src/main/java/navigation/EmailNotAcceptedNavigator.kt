package navigation

/** Where the "e-mail not confirmed" screen leads. */
interface EmailNotAcceptedNavigator {
    fun back()
    fun openChangeEmail(email: String)
    fun openEmailConfirmation(email: String)
}
