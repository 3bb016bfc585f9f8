package app.email

import app.wrap.RefHolder
import com.welmetor.yogaclub.domain.entity.UnconfirmedEmail
import com.welmetor.yogaclub.domain.entity.UnconfirmedEmailUser
import usecase.UseCase

class SaveUnconfirmedEmailUseCase(
    private val repository: RefHolder
) : UseCase<SaveUnconfirmedEmailUseCase.Params, Unit?>() {

    override suspend fun executeOnBackground(params: Params): Unit = repository().save(
        UnconfirmedEmailUser(
            UnconfirmedEmail(
                email = params.email
            )
        )
    )

    class Params(val email: String)
}
