/*
 * Looks up lesson ids matching a group name. The repository must be a LessonsRepositoryImpl,
 * because its lessonsStorage is read directly.
 */
package app.lesson.usecase

import app.cache2.LessonsRepositoryImpl
import app.main.usecase.ContentRepository
import usecase.UseCase

class LessonDetailsByNameUseCase(private val repository: ContentRepository) :
    UseCase<String, List<Int>>() {
    override suspend fun executeOnBackground(params: String): List<Int> {
        return (repository as LessonsRepositoryImpl).lessonsStorage.searchLessonIds(params)
    }
}
