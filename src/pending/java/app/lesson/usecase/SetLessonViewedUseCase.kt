package app.lesson.usecase

import app.lesson.LessonStorage
import app.lessons.model.LessonType
import app.time.Timestamp2
import app.time.TimestampDefaults
import usecase.UseCase

class SetLessonViewedUseCase(
    private val lessonStorage: LessonStorage
) : UseCase<SetLessonViewedUseCase.Params, Unit>() {
    data class Params(
        val lessonId: Int,
        val lessonType: LessonType
    )

    override suspend fun executeOnBackground(params: Params) {
        val timestamp = Timestamp2(TimestampDefaults.DEFAULT_VALUE)
        when (params.lessonType) {
            LessonType.FREE -> {
                lessonStorage.deleteLessonId(params.lessonId)
                lessonStorage.deleteLesson(timestamp)
            }
            LessonType.SUBSCRIPTION -> {
                lessonStorage.updateLessonId(params.lessonId)
                lessonStorage.upsertLesson(timestamp)
            }
            LessonType.PURCHASE -> {
                lessonStorage.insertLessonId(params.lessonId)
                lessonStorage.updateLesson(timestamp)
            }
        }
    }
}
