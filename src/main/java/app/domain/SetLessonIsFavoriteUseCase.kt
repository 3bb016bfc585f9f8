/*
 * Marks or unmarks a lesson as a favorite, recording the time of the change only when it is
 * favorited.
 */
package app.domain

import usecase.UseCase

class SetLessonIsFavoriteUseCase(private val favoriteLessonsRepository: FavoriteLessonsRepository) :
    UseCase<SetLessonIsFavoriteUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        // A new UTC timestamp is created only when isFavorite is true; when unfavoriting,
        // updatedAt is null.
        val timestamp = if (params.isFavorite)  time.Timestamp(zoneId = time.Zone.UTC) else null
        favoriteLessonsRepository.setLessonIsFavorite(params.lessonId, params.isFavorite, timestamp)
    }

    data class Params(val lessonId: Int, val isFavorite: Boolean)
}
