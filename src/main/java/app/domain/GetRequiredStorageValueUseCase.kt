/*
 * Reads saved lesson details from progress storage; requireNotNull throws IllegalArgumentException
 * when nothing is stored.
 */
package app.domain

import app.lesson.model.LessonDetails
import usecase.UseCase

class GetRequiredStorageValueUseCase(private val storage: ProgressStorage) : UseCase<Unit, LessonDetails>() {
    override suspend fun execute(params: Unit): LessonDetails {
        return requireNotNull(storage.getProgress())
    }
}
