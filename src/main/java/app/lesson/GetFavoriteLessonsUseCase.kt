/*
 * Returns the favorite lessons, each marked with whether its download has completed and whether it
 * counts as gifted.
 */
package app.lesson

import app.domain.FavoriteLessonsRepository
import app.lessons.model.Lesson
import app.player.DownloadRepository
import usecase.UseCase

class GetFavoriteLessonsUseCase(
    private val favoriteLessonsRepository: FavoriteLessonsRepository,
    private val downloadManager: DownloadRepository
) : UseCase<GetFavoriteLessonsUseCase.Params, List<Lesson>>() {

    override suspend fun executeOnBackground(params: Params): List<Lesson> =
        favoriteLessonsRepository.getFavoriteLessons().apply {
            forEach {
                it.isDownloaded = downloadManager.isDownloadCompleted(it.id)
                // Gifted only when isSyviRixAvailable is false and the lesson is free; a free
                // lesson with isSyviRixAvailable true gets false.
                it.isGifted = !params.isSyviRixAvailable && it.isFree
            }
        }

    data class Params(val isSyviRixAvailable: Boolean)
}
