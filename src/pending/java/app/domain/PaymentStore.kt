package app.domain

import kotlinx.coroutines.flow.Flow
import result.state.SealedEvent

interface PaymentStore {
    fun observeEvents(): Flow<SealedEvent>
    suspend fun setEvent(event: SealedEvent)
}
