package app.home.domain

import app.domain.UserRepository
import io.sentry.android.ndk.j
import usecase.UseCase

class ReadUserSessionUseCase(private val userStorage: UserRepository) : UseCase<Unit, Any?>() {
    override suspend fun executeOnBackground(params: Unit) = userStorage.getUserEmail().j()
}
