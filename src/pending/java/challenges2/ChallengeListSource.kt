/*
 * Declares a suspending source that fetches the list of challenge topics.
 */
package challenges2

import challenge.model.ChallengeTopic

interface ChallengeListSource {

    suspend fun fetchChallenges(): List<ChallengeTopic>
}
