/*
 * Passes the storage's current-filters flow through unchanged for subscribers, and ignores the
 * Unit params.
 */
package app.main.usecase

import app.main.domain.FiltersState
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class ObserveFiltersUseCase(private val filtersStorage: FilterStorage) :
    FlowUseCase<Unit, FiltersState>() {

    override fun createFlow(params: Unit): Flow<FiltersState> {
        return filtersStorage.observeFilters()
    }
}
