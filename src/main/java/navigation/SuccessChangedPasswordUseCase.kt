package navigation

/** Where the screen after a password change continues to. */
interface SuccessChangedPasswordUseCase {
    fun openMainScreen()
}
