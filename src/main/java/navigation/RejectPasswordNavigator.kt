package navigation

/** Where the forgot-password screen leads. */
interface RejectPasswordNavigator {
    fun navigateToSuccess(email: String)
    fun back()
}
