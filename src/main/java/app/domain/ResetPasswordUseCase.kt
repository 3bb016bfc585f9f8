/*
 * Resets the password through the user repository and turns HTTP errors into an ApiErrorException
 * carrying the server's decoded ExceptionData. Any other exception type passes through unchanged.
 */
package app.domain

import app.model.ApiErrorException
import app.model.User
import com.welmetor.yogaclub.domain.entity.ExceptionData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import usecase.UseCase

class ResetPasswordUseCase(
    private val userRepository: UserRepository,
) : UseCase<ResetPasswordUseCase.Params, User>() {

    override suspend fun execute(params: Params): User {
        return try {
            userRepository.resetPassword(
                params.password,
                params.repeatPassword,
                params.resetPasswordToken
            )
        } catch (e: HttpException) {
            // With no error body the original HttpException is rethrown; a body that is not valid
            // ExceptionData JSON makes decodeFromString throw a serialization exception instead of
            // ApiErrorException.
            throw ApiErrorException(Json.decodeFromString<ExceptionData>(e.response()?.errorBody()?.string() ?: throw e))
        }
    }

    data class Params(
        val password: String,
        val repeatPassword: String,
        val resetPasswordToken: String,
    )
}
