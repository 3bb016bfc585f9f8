/*
 * Use case that passes the whole LessonDetails to ProgressStorage.setProgress without further
 * logic.
 */
package app.domain

import app.lesson.model.LessonDetails
import usecase.UseCase

class StoreLessonUseCase(
    private val storage: ProgressStorage
) : UseCase<LessonDetails, Unit>() {

    override suspend fun executeOnBackground(params: LessonDetails) {
        storage.setProgress(params)
    }
}
