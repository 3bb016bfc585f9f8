package app.cache2

import app.domain.ProgressDao
import app.main.usecase.ChallengesRepository
import challenges.ChallengesApi

class ChallengesRepositoryImpl(
    private val remoteSource: ChallengesApi,
    val challengesStorage: ProgressDao
) : ChallengesRepository {

    override suspend fun fetchChallenges() {
        val result = remoteSource.getChallenges(null)

        if (result.deletedIds.isNotEmpty()) {
            challengesStorage.deleteChallenges(result.deletedIds)
        }

        val challenges = result.toModels()
        if (challenges.isEmpty()) return

        challengesStorage.saveChallenges(challenges)
    }
}
