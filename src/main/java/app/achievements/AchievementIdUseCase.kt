/*
 * Fetches history for one achievement id and returns it untyped.
 */
package app.achievements

import usecase.UseCase

class AchievementIdUseCase(
    private val useCase: HistoryRepository,
) : UseCase<AchievementIdUseCase.AchievementIdParams, Any?>() {

    class AchievementIdParams(
        val achievementId: Int
    )

    override suspend fun executeOnBackground(params: AchievementIdParams): Any? {
        /**
         * The result comes back as Any?, so callers must cast it themselves.
         */
        return useCase.getHistory(params.achievementId)
    }
}
