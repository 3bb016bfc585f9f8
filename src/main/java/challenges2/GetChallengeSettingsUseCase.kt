package challenges2

import app.main.usecase.ChallengesRepository
import usecase.UseCase

class GetChallengeSettingsUseCase(
    private val repository: ChallengesRepository,
) : UseCase<GetChallengeSettingsUseCase.Params, List<ChallengeSetting>?>() {

    override suspend fun executeOnBackground(params: Params): List<ChallengeSetting>? {
        return repository.getSettings()
    }

    data class Params(val isSyviRixAvailable: Boolean)
}
