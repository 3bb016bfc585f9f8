package challenges2

import app.main.usecase.ChallengesRepository
import usecase.UseCase

class GetChallengeDisplayUseCase(
    private val repository: ChallengesRepository,
) : UseCase<GetChallengeDisplayUseCase.Params, List<ChallengeDisplay>?>() {

    override suspend fun executeOnBackground(params: Params): List<ChallengeDisplay>? {
        return repository.getDisplay()
    }

    data class Params(val isSyviRixAvailable: Boolean)
}
