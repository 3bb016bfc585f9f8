/*
 * A repository that both publishes fetch results and exposes them as a flow of FetchState values.
 */
package app.main.usecase

import fetch.FetchState
import kotlinx.coroutines.flow.Flow
import app.data.Repository

interface ContentStorage: Repository {
    fun observeResults(): Flow<FetchState<Unit>>
    suspend fun emitResult(result: FetchState<Unit>)
}
