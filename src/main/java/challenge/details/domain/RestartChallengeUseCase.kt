/*
 * Restarts one challenge: executeOnBackground passes the challengeId from Params to the
 * repository's restartChallenge and returns Unit, with no result.
 */
package challenge.details.domain

import usecase.UseCase

class RestartChallengeUseCase(
    private val challengeDetailsRepository: ChallengeDetailsRepository
) : UseCase<RestartChallengeUseCase.Params, Unit>() {

    override suspend fun executeOnBackground(params: Params) {
        challengeDetailsRepository.restartChallenge(params.challengeId)
    }

    data class Params(
        val challengeId: Int
    )
}
