/*
 * Takes the lesson out of the player's params: Lesson and Challenge both carry one, and Empty has
 * none.
 */
package lesson

/** The lesson of what the player plays. */
object LessonDetailRequests {
    fun lessonDetails(params: LessonDetailParams): PlayerLesson = when (params) {
        is LessonDetailParams.Lesson -> params.lesson
        is LessonDetailParams.Challenge -> params.lesson
        // Asking while nothing is played throws instead of returning null.
        LessonDetailParams.Empty -> throw IllegalStateException("No lesson is played")
    }

    fun challengeDetails(params: LessonDetailParams): PlayerLesson = lessonDetails(params)
}
