/*
 * Asks the repository to resend the reconfirmation for the given email, and throws HttpException
 * when the response is not successful.
 */
package app.email

import app.wrap.RefHolder
import retrofit2.HttpException
import usecase.UseCase

class SendEmailUseCase(
    private val repository: RefHolder
) : UseCase<SendEmailUseCase.Params, Unit>() {

    override suspend fun executeOnBackground(params: Params): Unit =
        repository().resendReconfirmation(params.email).let { if (!it.isSuccessful) throw HttpException(it) }

    class Params(val email: String)
}
