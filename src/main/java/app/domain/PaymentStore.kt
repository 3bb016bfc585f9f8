/*
 * Exposes the saved SealedEvent as a nullable flow and saves new ones.
 */
package app.domain

import kotlinx.coroutines.flow.Flow
import result.state.SealedEvent

interface PaymentStore {
    val actionState: Flow<SealedEvent?>
    suspend fun saveBehavior(behavior: SealedEvent)
}
