/*
 * Returns the challenges held in the repository's storage, for callers that build the challenge
 * display.
 */
package challenges2

import app.cache2.ChallengesRepositoryImpl
import app.main.usecase.ChallengesRepository
import challenge.model.Challenge
import usecase.UseCase

class GetChallengeDisplayUseCase(
    private val repository: ChallengesRepository,
) : UseCase<GetChallengeDisplayUseCase.Params, List<Challenge>>() {

    override suspend fun executeOnBackground(params: Params): List<Challenge> {
        // Reads storage directly with no filtering or sorting, so the list keeps whatever order
        // getChallenges gives.
        return (repository as ChallengesRepositoryImpl).challengesStorage.getChallenges()
    }

    data class Params(val isSyviRixAvailable: Boolean)
}
