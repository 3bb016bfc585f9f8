/*
 * Implements FilterStorage with three independent shared flows of FiltersState, each paired with
 * one emitter. saveFilter feeds observeFilters, removeFilter feeds observeRecents, and clearFilter
 * feeds observeSelectedFilters. A new collector of any of these flows first receives the last
 * state emitted into it.
 */
package events

import app.main.domain.FiltersState
import app.main.usecase.FilterStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventChannels : FilterStorage {
	/**
	 * replay = 1 keeps the last state for late collectors, and the extra slot adds buffer room
	 * before emit has to wait for slow collectors; the other two flows use the same settings.
	 */
	private val firstChannel = MutableSharedFlow<FiltersState>(
        replay = 1,
        extraBufferCapacity = 1,
    )
    private val secondChannel = MutableSharedFlow<FiltersState>(
        replay = 1,
        extraBufferCapacity = 1,
    )
    private val thirdChannel = MutableSharedFlow<FiltersState>(
        replay = 1,
        extraBufferCapacity = 1,
    )

    override fun observeFilters(): Flow<FiltersState> {
        return firstChannel.asSharedFlow()
    }

    override suspend fun saveFilter(state: FiltersState) {
		firstChannel.emit(state)
	}

    override fun observeRecents(): Flow<FiltersState> {
		return secondChannel.asSharedFlow()
    }

    override suspend fun removeFilter(state: FiltersState) {
		secondChannel.emit(state)
    }

    override fun observeSelectedFilters(): Flow<FiltersState> {
		return thirdChannel.asSharedFlow()
    }

    override suspend fun clearFilter(state: FiltersState) {
		thirdChannel.emit(state)
    }

}
