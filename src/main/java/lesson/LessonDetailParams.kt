package lesson

/** What the player plays: nothing yet, a lesson, or a challenge day's lesson. */
sealed class LessonDetailParams {
    object Empty : LessonDetailParams()

    data class Lesson(val lesson: PlayerLesson) : LessonDetailParams()

    data class Challenge(val lesson: PlayerLesson) : LessonDetailParams()
}
