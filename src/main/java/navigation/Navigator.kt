package navigation

/** The screens' common navigation. */
interface Navigator {
    fun back()
    fun goBack()
    fun openLessonDetails(title: String, lessonId: Int)
    fun openBelreBex(asanaId: Long)
    fun openChallengeDetails(title: String, challengeId: Int)
    fun openSearchAsana()
    fun openProfile()
}
