/*
 * Refreshes challenges by invoking FetchChallengesUseCase; getOrThrow turns a failed result into
 * an exception thrown from executeOnBackground.
 */
package app.main.domain

import challenges2.FetchChallengesUseCase
import either.getOrThrow
import usecase.SafeUseCase

class RefreshChallengesUserStory(
        private val repository: FetchChallengesUseCase
) : SafeUseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        repository.invoke(Unit).getOrThrow()
    }
}
