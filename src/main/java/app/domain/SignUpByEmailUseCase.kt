/*
 * Signs up by email through the user repository, first capitalizing the name with the default
 * locale. HTTP errors that carry a body become an ApiErrorException holding the decoded
 * ExceptionData.
 */
package app.domain

import app.model.ApiErrorException
import app.model.User
import com.welmetor.yogaclub.domain.entity.ExceptionData
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import usecase.UseCase

class SignUpByEmailUseCase(
    private val userRepository: UserRepository,
) : UseCase<SignUpByEmailUseCase.Params, User>() {

    override suspend fun execute(params: Params): User {
        return try {
            userRepository.signUpByEmail(
                params.name.capitalize(Locale.getDefault()),
                params.email,
                params.password,
                params.repeatPassword
            )
        } catch (e: Throwable) {
            // Non-HTTP errors, coroutine cancellation included, are rethrown unchanged.
            if (e !is HttpException) throw e
            // When the response has no error body, the original HttpException is rethrown.
            throw ApiErrorException(
                errors = e.response()?.errorBody()?.string()
                    ?.let { Json.decodeFromString<ExceptionData>(it) } ?: throw e
            )
        }
    }

    data class Params(
        val name: String,
        val email: String,
        val password: String,
        val repeatPassword: String
    )
}
