package app.domain

import app.model.User
import usecase.UseCase

class ResetPasswordUseCase(
    private val userRepository: UserRepository,
) : UseCase<ResetPasswordUseCase.Params, User>() {

    override suspend fun execute(params: Params): User {
        return userRepository.resetPassword(
            params.password,
            params.repeatPassword,
            params.resetPasswordToken
        )
    }

    data class Params(
        val password: String,
        val repeatPassword: String,
        val resetPasswordToken: String,
    )
}
