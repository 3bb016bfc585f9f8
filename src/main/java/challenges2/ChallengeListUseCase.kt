package challenges2

import challenge.model.ChallengeTopic
import provider.ChallengeListProvider
import usecase.UseCase

class ChallengeListUseCase(
    private val provider: ChallengeListProvider,
) : UseCase<Unit, List<ChallengeTopic>>() {

    override suspend fun executeOnBackground(params: Unit): List<ChallengeTopic> {
        return provider.source.fetchChallenges()
    }
}
