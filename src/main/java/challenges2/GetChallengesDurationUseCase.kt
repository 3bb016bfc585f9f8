package challenges2

import app.cache2.ChallengesRepositoryImpl
import app.main.usecase.ChallengesRepository
import usecase.UseCase

class GetChallengesDurationUseCase(
    private val repository: ChallengesRepository,
) : UseCase<Unit, List<Int>>() {

    override suspend fun executeOnBackground(params: Unit): List<Int> {
        val durations = (repository as ChallengesRepositoryImpl).challengesStorage.getChallengesDurations()
        // Int.MAX_VALUE leads the list as an extra entry ahead of the known durations
        return if (durations.isNotEmpty()) listOf(Int.MAX_VALUE) + durations else emptyList()
    }
}
