/*
 * A store of filter selections that exposes the current, recent and selected filters as flows and
 * saves, removes or clears a given filter.
 */
package app.main.usecase

import app.main.domain.FiltersState
import kotlinx.coroutines.flow.Flow

interface FilterStorage {
    fun observeFilters(): Flow<FiltersState>
    suspend fun saveFilter(filter: FiltersState)
    suspend fun removeFilter(filter: FiltersState)
    fun observeRecents(): Flow<FiltersState>
    suspend fun clearFilter(filter: FiltersState)
    fun observeSelectedFilters(): Flow<FiltersState>
}
