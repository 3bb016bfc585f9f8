/*
 * Submits a changed email address through the repository as an unconfirmed email, and signals
 * failure by throwing.
 */
package app.email

import app.wrap.RefHolder
import retrofit2.HttpException
import com.welmetor.yogaclub.domain.entity.UnconfirmedEmail
import com.welmetor.yogaclub.domain.entity.UnconfirmedEmailUser
import usecase.UseCase

class SaveUnconfirmedEmailUseCase(
    private val repository: RefHolder
) : UseCase<SaveUnconfirmedEmailUseCase.Params, Unit?>() {

    /**
     * A non-successful response is thrown as HttpException. A successful one yields Unit, so
     * callers get no body back.
     */
    override suspend fun executeOnBackground(params: Params): Unit = repository().changeEmail(
        UnconfirmedEmailUser(
            UnconfirmedEmail(
                email = params.email
            )
        )
    ).let { if (!it.isSuccessful) throw HttpException(it) }

    class Params(val email: String)
}
