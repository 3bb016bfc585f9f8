/*
 * Fetches a random challenge for the given version from the API and copies its id, title and image
 * URL into a domain ChallengeBanner. API exceptions propagate unchanged.
 */
package app.preferences

import app.domain.ProgressStorage2
import challenge.model.ChallengeBanner
import ne.ChallengeApi

class ChallengeRepositoryImpl(
    private val challengeApi: ChallengeApi
) : ProgressStorage2 {

    override suspend fun getRandomChallenge(version: Int): ChallengeBanner {
        val challengeBanner = challengeApi.getRandomChallenge(version)
        return ChallengeBanner(
            id = challengeBanner.id,
            title = challengeBanner.title,
            imageUrl = challengeBanner.imageUrl
        )
    }

}
