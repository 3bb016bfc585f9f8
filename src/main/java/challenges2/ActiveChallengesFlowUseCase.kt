package challenges2

import app.domain.ProfileRepository
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class ActiveChallengesFlowUseCase(
    private val activeChallengesRepository: ProfileRepository,
) : FlowUseCase<Unit, List<ActiveChallenge>>() {
    override fun observe(params: Unit): Flow<List<ActiveChallenge>> {
        return activeChallengesRepository.observeActiveChallenges()
    }
}
