/*
 * Signs the user out through the user repository; it takes no params and returns nothing.
 */
package app.domain

import usecase.UseCase

class SignOutUseCase(private val userRepository: UserRepository) : UseCase<Unit, Unit>() {
    override suspend fun execute(params: Unit) {
        userRepository.signOut()
    }
}
