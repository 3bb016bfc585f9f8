package app.email

import app.wrap.RefHolder
import usecase.UseCase

class SendEmailUseCase(
    private val repository: RefHolder
) : UseCase<SendEmailUseCase.Params, Unit>() {

    override suspend fun executeOnBackground(params: Params): Unit =
        repository().sendEmail(params.email)

    class Params(val email: String)
}
