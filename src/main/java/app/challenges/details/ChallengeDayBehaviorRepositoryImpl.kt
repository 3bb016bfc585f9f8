/*
 * Adapts the day-behavior storage to the repository interface: save writes a state straight into
 * storage, and actionState relays the storage's state flow, calling reset on the storage each time
 * a non-null state passes through.
 */
package app.challenges.details

import app.domain.ChallengeDayBehaviorRepository
import challenge.details.domain.ChallengeDayBehaviorStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import result.state.SealedState

class ChallengeDayBehaviorRepositoryImpl(
    private val challengeDayBehaviorStorage: ChallengeDayBehaviorStorage
) : ChallengeDayBehaviorRepository {

    /**
     * Resets the storage whenever a non-null state is emitted.
     */
    override val actionState: Flow<SealedState?> = challengeDayBehaviorStorage.actionState
        .onEach { if (it != null) challengeDayBehaviorStorage.reset() }

    /**
     * Only writes the state to storage; the matching reset happens later, inside actionState, when
     * a collector receives that state.
     */
    override suspend fun save(state: SealedState) {
        challengeDayBehaviorStorage.setState(state)
    }
}
