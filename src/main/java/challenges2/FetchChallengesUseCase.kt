/*
 * Triggers the repository's challenge fetch on the background path and returns Unit, so the caller
 * learns only whether it completed.
 */
package challenges2

import app.main.usecase.ChallengesRepository
import usecase.UseCase

class FetchChallengesUseCase(
    private val repository: ChallengesRepository,
) : UseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        repository.fetchChallenges()
    }
}
