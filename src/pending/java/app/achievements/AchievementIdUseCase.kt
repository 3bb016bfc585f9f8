package app.achievements

import usecase.UseCase

class AchievementIdUseCase(
    private val useCase: ProfileHistoryRepository,
) : UseCase<AchievementIdUseCase.AchievementIdParams, Any?>() {

    class AchievementIdParams(
        val achievementId: Int
    )

    override suspend fun executeOnBackground(params: AchievementIdParams): Any? {
        return useCase.getAchievement(params.achievementId)
    }
}
