package navigation

import app.lessons.model.LessonType

/** The screens' common navigation: back, the account screens' next steps, content screens and their searches. */
interface Navigator {
    fun back()
    fun navigateBack()
    fun goBack()
    fun onLoginSuccess()
    fun onLoginNeedingGoogleFitAuth()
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
    fun openSearch(type: LessonType)
    fun openSearch()
    fun navigateToChallenge(challengeId: Int)
    fun openChangeEmail(confirmed: Boolean, email: String)
    fun openChangeGender()
    fun openContraindications()
    fun openLocation()
    // The lesson result: a page of the web (the card payment), and leaving the screen
    fun openUrl(url: String)
    fun close()
    fun closeSubscriptionsPage()
}
