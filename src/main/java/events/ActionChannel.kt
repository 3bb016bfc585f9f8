/*
 * Keeps the latest FetchState result in a shared flow: emitResult publishes it, each new observer
 * first receives the most recent value, and clear drops that replayed value.
 */
package events

import app.main.usecase.ContentStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import fetch.FetchState

class ActionChannel : ContentStorage {
	private val channel = MutableSharedFlow<FetchState<Unit>>(
        replay = 1,
        extraBufferCapacity = 1,
    )

    override fun observeResults(): Flow<FetchState<Unit>> = channel.asSharedFlow()

	override suspend fun emitResult(state: FetchState<Unit>) = channel.emit(state)

    override fun clear() = channel.resetReplayCache()

    companion object
}
