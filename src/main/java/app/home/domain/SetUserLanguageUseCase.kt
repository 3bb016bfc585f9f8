/*
 * Saves the given language for the user through the user repository and returns nothing.
 */
package app.home.domain

import app.domain.UserRepository
import app.model.Language
import usecase.UseCase

class SetUserLanguageUseCase(private val userStorage: UserRepository) :
    UseCase<Language, Unit>() {
    override suspend fun executeOnBackground(params: Language) {
        userStorage.setLanguage(params)
    }
}
