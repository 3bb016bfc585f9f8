package navigation

/** The screens' common navigation: back, the account screens' next steps, and content screens. */
interface Navigator {
    fun back()
    fun navigateBack()
    fun goBack()
    fun onLoginSuccess()
    fun onLoginFailure()
    fun openRejectPassword(email: String)
    fun openSignUp()
    fun navigateAfterSignUp(email: String)
    fun onPasswordChanged()
    fun openLessonDetails(title: String, lessonId: Int)
    fun openBelreBex(asanaId: Long)
    fun openChallengeDetails(title: String, challengeId: Int)
    fun openSearchAsana()
    fun openProfile()
    fun openComplaintResult(name: String)
    fun openChangeEmail(confirmed: Boolean, email: String)
    fun openChangeGender()
    fun openContraindications()
    fun openLocation()
}
