package navigation

import app.lessons.model.LessonType

/** Where the lessons and meditations lists lead. */
interface MainNavigator {
    fun showLessonsList(type: LessonType)
    fun openSignIn()
    fun openLessonDetails(title: String, lessonId: Int?)
    fun openChallengeDetails(challengeId: Int)
    fun openSearch(type: LessonType)
    fun openProfile()
}
