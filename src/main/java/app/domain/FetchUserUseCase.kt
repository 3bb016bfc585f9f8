/*
 * Takes no params and returns the user repository's lesson history as a list of RewardsData,
 * passed through unchanged.
 */
package app.domain

import rewards.RewardsData
import usecase.UseCase

class FetchUserUseCase(private val userRepository: UserRepository) : UseCase<Unit, List<RewardsData>>() {

    override suspend fun execute(params: Unit): List<RewardsData> {
        return userRepository.getLessonHistory()
    }
}
