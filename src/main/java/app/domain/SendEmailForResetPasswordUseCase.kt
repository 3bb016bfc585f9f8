/*
 * Requests a password-reset email and turns an HTTP error that has a JSON body into an
 * ApiErrorException carrying the decoded ExceptionData.
 */
package app.domain

import app.model.ApiErrorException
import com.welmetor.yogaclub.domain.entity.ExceptionData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import usecase.UseCase

class SendEmailForResetPasswordUseCase(
    private val repository: UserRepository
) : UseCase<SendEmailForResetPasswordUseCase.Params, Unit>() {

    override suspend fun executeOnBackground(params: Params) {
        try {
            // A non-successful response is thrown as an HttpException, so the catch below treats
            // it like one thrown by the repository itself.
            repository.sendResetPasswordEmail(params.email).also { if (!it.isSuccessful) throw HttpException(it) }
        } catch (e: Throwable) {
            if (e is HttpException) {
                // For example, a 400 with a JSON body becomes an ApiErrorException. With no error
                // body, the HttpException itself is rethrown, and a body that fails to decode
                // throws the decoding error instead.
                e.response()?.errorBody()?.string()?.also { errorJson ->
                    throw ApiErrorException(
                        Json.decodeFromString<ExceptionData>(
                            errorJson
                        )
                    )
                }
            }
            throw e
        }
    }

    data class Params(val email: String)
}
