package app.main.usecase

interface ChallengesRepository {
    suspend fun fetchChallenges()
}
