/*
 * Reports how many achievements the repository returns as ready, counting its returned collection.
 */
package app.achievements

import usecase.UseCase

class GetReadyAchievementsUseCase(
    private val useCase: HistoryRepository,
) : UseCase<Unit, Int>() {

    override suspend fun executeOnBackground(params: Unit): Int {
        return useCase.getReadyAchievements().size
    }
}
