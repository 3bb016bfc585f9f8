/*
 * Reads the access token from the user repository once, taking the first value its flow emits,
 * which may be null.
 */
package app.domain

import kotlinx.coroutines.flow.first
import usecase.UseCase

class ClearCacheUseCase(
    private val userRepository: UserRepository,
) : UseCase<Unit, String?>() {
    override suspend fun execute(params: Unit): String? {
        return userRepository.getAccessToken().first()
    }
}
