package app.domain

import app.model.User
import usecase.UseCase

/**
 * This use case calls the sign in method of user repository.
 */
class SignInUseCase(private val userRepository: UserRepository) : UseCase<SignInUseCase.Params, User>() {

    /**
     * Call to user repository suspend sign in method with the email & password params.
     */
    override suspend fun execute(params: Params): User {
        return userRepository.signIn(params.email, params.password)
    }

    /**
     * Model for the sign in use case params.
     */
    data class Params(
        val email: String,
        val password: String,
    )
}
