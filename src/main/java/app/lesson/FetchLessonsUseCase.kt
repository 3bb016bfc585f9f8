/*
 * Refreshes lesson data by fetching the lessons and then the favorite lessons within one
 * background call.
 */
package app.lesson

import app.cache2.LessonsRepositoryImpl
import app.domain.FavoriteLessonsRepository
import app.main.usecase.ContentRepository
import usecase.UseCase

class FetchLessonsUseCase(
    private val lessonsDataSource: ContentRepository,
    private val favoriteLessonsRepository: FavoriteLessonsRepository
) : UseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        (lessonsDataSource as LessonsRepositoryImpl).fetchLessons()
        // Runs only after fetchLessons returns without throwing, so favorites are fetched once the
        // lessons fetch has finished.
        favoriteLessonsRepository.fetchFavoriteLessons()
    }

}
