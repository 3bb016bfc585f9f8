/*
 * Wraps the favorite-lessons repository as a parameterless flow use case whose output is the
 * repository's own stream of lesson lists.
 */
package app.lesson

import app.domain.FavoriteLessonsRepository
import app.lessons.model.Lesson
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class FavoriteLessonsUseCase(favoriteLessonsRepository: FavoriteLessonsRepository) :
    FlowUseCase<Unit, List<Lesson>>() {
    val favoriteLessonsRepository: FavoriteLessonsRepository

    override fun createFlow(params: Unit): Flow<List<Lesson>> {
        // Returns the repository flow as is, with no mapping or filtering.
        return favoriteLessonsRepository.observeFavoriteLessons()
    }


    init {
        this.favoriteLessonsRepository = favoriteLessonsRepository
    }

}
