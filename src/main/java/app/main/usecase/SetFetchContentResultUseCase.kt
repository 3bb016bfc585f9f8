/*
 * Hands the given fetch state to the holder, which stores it as the current content fetch result.
 */
package app.main.usecase

import app.cache2.FetchContentStateHolder
import fetch.FetchState
import usecase.UseCase

class SetFetchContentResultUseCase(
    private val repository: FetchContentStateHolder
) : UseCase<FetchState<Unit>, Unit>() {

    override suspend fun executeOnBackground(params: FetchState<Unit>) {
        repository.setState(params)
    }
}
