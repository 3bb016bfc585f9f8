/*
 * Declares a suspending fetch of the challenges and a nullable lookup of one challenge by id.
 */
package app.main.usecase

import challenge.model.Challenge

interface ChallengesRepository {
    suspend fun fetchChallenges()
    suspend fun getDetail(id: Int): Challenge?
}
