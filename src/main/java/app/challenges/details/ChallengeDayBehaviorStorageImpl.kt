/*
 * Keeps the latest action state in a replaying flow; setState publishes a value and reset
 * publishes null.
 */
package app.challenges.details

import challenge.details.domain.ChallengeDayBehaviorStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import result.state.SealedState

class ChallengeDayBehaviorStorageImpl: ChallengeDayBehaviorStorage {
    /**
     * A replay of one hands each new collector the newest value, null included.
     */
    private val stateFlow: MutableSharedFlow<SealedState?> = MutableSharedFlow(1, 1)

    override val actionState: Flow<SealedState?>
        get() = stateFlow.asSharedFlow()

    override suspend fun reset() {
        stateFlow.emit(null)
    }

    override suspend fun setState(state: SealedState) {
        stateFlow.emit(state)
    }
}
