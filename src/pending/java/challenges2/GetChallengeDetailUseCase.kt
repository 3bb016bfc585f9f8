package challenges2

import app.main.usecase.ChallengesRepository
import usecase.UseCase

class GetChallengeDetailUseCase(
    private val repository: ChallengesRepository,
) : UseCase<Int, ChallengeDetailScreen?>() {

    override suspend fun executeOnBackground(params: Int): ChallengeDetailScreen? {
        return repository.getDetail(params)
    }
}
