/*
 * Reports through the user repository whether a user is logged in, returning a Boolean.
 */
package app.home.domain

import app.domain.UserRepository
import usecase.UseCase

class ClearUserLanguageUseCase(private val userStorage: UserRepository) : UseCase<Unit, Boolean>() {
    override suspend fun executeOnBackground(params: Unit) = userStorage.isLoggedIn()
}
