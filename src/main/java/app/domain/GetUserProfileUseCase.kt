/*
 * Returns the user from the user repository, taking no input parameters.
 */
package app.domain

import app.model.User
import usecase.UseCase

class GetUserProfileUseCase(
    private val userRepository: UserRepository,
) : UseCase<Unit, User>() {
    override suspend fun execute(params: Unit): User {
        return userRepository.getUser()
    }
}
