/*
 * Returns the user's email by waiting for the first value emitted from the repository's email
 * flow.
 */
package app.home.domain

import app.domain.UserRepository
import kotlinx.coroutines.flow.first
import usecase.UseCase

class ReadUserSessionUseCase(private val userStorage: UserRepository) : UseCase<Unit, String>() {
    override suspend fun executeOnBackground(params: Unit) = userStorage.getUserEmail().first()
}
