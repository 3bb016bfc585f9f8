/*
 * Looks up one challenge by the integer passed as params and returns the repository's nullable
 * result unchanged.
 */
package challenges2

import app.main.usecase.ChallengesRepository
import challenge.model.Challenge
import usecase.UseCase

class GetChallengeDetailUseCase(
    private val repository: ChallengesRepository,
) : UseCase<Int, Challenge?>() {

    override suspend fun executeOnBackground(params: Int): Challenge? {
        return repository.getDetail(params)
    }
}
