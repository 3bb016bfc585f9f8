/*
 * Builds the list of challenge topics from the challenges held in the repository's storage.
 */
package challenges2

import app.cache2.ChallengesRepositoryImpl
import app.main.usecase.ChallengesRepository
import challenge.model.ChallengeTopic
import usecase.UseCase

class ChallengeListUseCase(
    private val provider: ChallengesRepository,
) : UseCase<Unit, List<ChallengeTopic>>() {

    override suspend fun executeOnBackground(params: Unit): List<ChallengeTopic> {
        // Each challenge contributes its topic, and distinct keeps first occurrences in order, so
        // topics A, B, A yield [A, B].
        return (provider as ChallengesRepositoryImpl).challengesStorage.getChallenges().map { it.topic }.distinct()
    }
}
