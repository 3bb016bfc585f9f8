/*
 * Marks a lesson as viewed by picking a pair of LessonStorage calls from the lesson type: one call
 * takes the lesson id and the other a timestamp.
 */
package app.lesson.usecase

import app.lesson.LessonStorage
import app.lessons.model.LessonType
import time.Timestamp2
import usecase.UseCase

class SetLessonViewedUseCase(
    private val lessonStorage: LessonStorage
) : UseCase<SetLessonViewedUseCase.Params, Unit>() {
    data class Params(
        val lessonId: Int,
        val lessonType: LessonType
    )

    override suspend fun executeOnBackground(params: Params) {
        /**
         * The timestamp is created once per execution, before either storage call runs.
         */
        val timestamp = Timestamp2()
        /**
         * Each type uses a different pair: a challenge deletes, a lesson updates then upserts, and
         * a meditation inserts then updates.
         */
        when (params.lessonType) {
            LessonType.CHALLENGE -> {
                lessonStorage.deleteLessonId(params.lessonId)
                lessonStorage.deleteLesson(timestamp)
            }
            LessonType.LESSON -> {
                lessonStorage.updateLessonId(params.lessonId)
                lessonStorage.upsertLesson(timestamp)
            }
            LessonType.MEDITATION -> {
                lessonStorage.insertLessonId(params.lessonId)
                lessonStorage.updateLesson(timestamp)
            }
        }
    }
}
