/*
 * Looks up a single lesson by its id through LessonsRepositoryImpl; the result may be null.
 */
package app.lesson

import app.cache2.LessonsRepositoryImpl
import app.lessons.model.Lesson
import app.main.usecase.ContentRepository
import usecase.UseCase

class GetLessonByIdUseCase(
    private val lessonsDataSource: ContentRepository
) : UseCase<Int, Lesson?>() {

    /**
     * params is the lesson id; the data source must be a LessonsRepositoryImpl at runtime.
     */
    override suspend fun executeOnBackground(params: Int): Lesson? =
        (lessonsDataSource as LessonsRepositoryImpl).getLessonById(params)

}
