package lessondetail

import app.lesson.model.LessonDetails

/** What the player is asked to play, handed over through the player's storage (SessionStorage2). */
sealed class LessonDetailRequests {
    /** A lesson chosen on its details screen. */
    data class Params(val lesson: LessonDetails) : LessonDetailRequests()
}
