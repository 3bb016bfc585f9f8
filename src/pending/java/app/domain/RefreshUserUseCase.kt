package app.domain

import usecase.UseCase

/**
 * This use case calls user repository to refresh the user.
 */
class RefreshUserUseCase(private val userRepository: UserRepository) : UseCase<Unit, Unit>() {

    /**
     * Call to user repository suspend method to refresh the user.
     */
    override suspend fun execute(params: Unit) {
        userRepository.refreshUser()
    }
}
