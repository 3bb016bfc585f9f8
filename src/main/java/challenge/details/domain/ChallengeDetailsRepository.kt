package challenge.details.domain

import app.challenge2.ChallengeDetails

/** A challenge's details and days from the server, and its restart. */
interface ChallengeDetailsRepository {
    suspend fun getChallengeDetails(challengeId: Int): ChallengeDetails

    suspend fun restartChallenge(challengeId: Int)
}
