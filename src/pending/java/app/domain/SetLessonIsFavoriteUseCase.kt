package app.domain

import usecase.UseCase

class SetLessonIsFavoriteUseCase(private val favoriteLessonsRepository: FavoriteLessonsRepository) :
    UseCase<SetLessonIsFavoriteUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        val timestamp = if (params.isFavorite)  mr.n_2(mr.f_2.v) else null
        favoriteLessonsRepository.setLessonFavorite(params.lessonId, params.isFavorite, timestamp)
    }

    data class Params(val lessonId: Int, val isFavorite: Boolean)
}
