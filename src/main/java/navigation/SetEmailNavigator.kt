package navigation

/** Where the change-e-mail screen leads. */
interface SetEmailNavigator {
    fun back()
    fun openEmailConfirmation(email: String)
}
