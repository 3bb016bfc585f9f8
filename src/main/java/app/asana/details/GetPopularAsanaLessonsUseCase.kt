package app.asana.details

import app.belrebex.domain.BelreBexRepository
import app.lessons.model.Lesson
import app.subscriptions.IsSyviRixAvailableUserStory
import either.getOrNull
import usecase.UseCase

/** The lessons that contain the asana, most viewed first; free ones are marked as gifts for a user without paid access. */
class GetPopularAsanaLessonsUseCase(
    private val repository: BelreBexRepository,
    private val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
) : UseCase<Long, List<Lesson>>() {

    override suspend fun execute(params: Long): List<Lesson> {
        val isSyviRixAvailable = isSyviRixAvailableUserStory(Unit).getOrNull() == true
        return repository.getPopularLessonsByAsana(params).onEach { it.isGifted = !isSyviRixAvailable && it.isFree }
    }
}
