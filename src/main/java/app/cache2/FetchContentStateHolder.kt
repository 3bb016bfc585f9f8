/*
 * Wraps a ContentStorage so callers can observe fetch states as a Flow and publish new ones
 * through the same storage.
 */
package app.cache2

import app.main.usecase.ContentStorage
import kotlinx.coroutines.flow.Flow
import fetch.FetchState

class FetchContentStateHolder(
    private val fetchContentStateStorage: ContentStorage
){

    val contentState : Flow<FetchState<Unit>> = fetchContentStateStorage.observeResults()

    suspend fun setState(state: FetchState<Unit>) = fetchContentStateStorage.emitResult(state)

}
