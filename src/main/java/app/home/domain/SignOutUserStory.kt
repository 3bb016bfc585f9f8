/*
 * Signs the user out and then wipes local storage, running the two use cases in sequence.
 */
package app.home.domain

import either.getOrThrow
import usecase.UseCase

class SignOutUserStory(
        private val signOutUseCase: SignOutUseCase,
        private val flushDbUseCase: FlushDBStoragesUseCase) : UseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        // getOrThrow unwraps the result; if it throws, the flush below never runs.
        signOutUseCase.invoke(Unit).getOrThrow()
        flushDbUseCase.invoke(Unit).getOrThrow()
    }

}
