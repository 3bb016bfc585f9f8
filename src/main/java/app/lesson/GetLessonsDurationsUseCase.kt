/*
 * Lists the distinct lesson durations in minutes for a lesson type, sorted ascending, with
 * Int.MAX_VALUE placed first.
 */
package app.lesson

import app.cache2.LessonsRepositoryImpl
import app.lessons.model.LessonType
import app.main.usecase.ContentRepository
import usecase.UseCase

class GetLessonsDurationsUseCase(
    private val lessonsDataSource: ContentRepository
) : UseCase<LessonType, List<Int>>() {

    override suspend fun executeOnBackground(params: LessonType) =
        (lessonsDataSource as LessonsRepositoryImpl).lessonsStorage.getLessonsForType(params).map { it.durationMinutes }.distinct().sorted()
            .let { if (it.isNotEmpty()) listOf(Int.MAX_VALUE) + it else emptyList() }

}
