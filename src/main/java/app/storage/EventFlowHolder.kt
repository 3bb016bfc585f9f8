/*
 * Keeps the latest deep link action in a shared flow that replays it, so an observer subscribing
 * after saveDeepLink still receives it until deleteDeepLink clears the replay cache.
 */
package app.storage

import app.domain.DeepLinkStorage
import deeplink.DeepLinkAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventFlowHolder : DeepLinkStorage {

    /**
     * With one extra buffer slot, emit suspends only when slow collectors leave both slots full.
     */
    private val events = MutableSharedFlow<DeepLinkAction>(
        replay = 1,
        extraBufferCapacity = 1
    )

    override fun observeDeepLink(): Flow<DeepLinkAction> {
        return events.asSharedFlow()
    }

    override suspend fun saveDeepLink(action: DeepLinkAction) {
        events.emit(action)
    }

    override fun deleteDeepLink() = events.resetReplayCache()
}
