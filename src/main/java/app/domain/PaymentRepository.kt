/*
 * Holds a SealedState as an observable flow with a suspending setter.
 */
package app.domain

import kotlinx.coroutines.flow.Flow
import result.state.SealedState

interface PaymentRepository {
    val state: Flow<SealedState>
    suspend fun setState(value: SealedState)
}
