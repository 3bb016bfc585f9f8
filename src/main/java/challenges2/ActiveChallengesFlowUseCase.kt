/*
 * Exposes the active challenges as a Flow, which createFlow takes straight from the ProgressDao
 * with no parameters and no transformation.
 */
package challenges2

import app.domain.ProgressDao
import challenge.model.Challenge
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class ActiveChallengesFlowUseCase(
    private val activeChallengesRepository: ProgressDao,
) : FlowUseCase<Unit, List<Challenge>>() {
    override fun createFlow(params: Unit): Flow<List<Challenge>> {
        return activeChallengesRepository.observeActiveChallenges()
    }
}
