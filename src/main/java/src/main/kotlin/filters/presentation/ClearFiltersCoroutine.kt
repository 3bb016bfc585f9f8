/*
 * Resets the filters by reloading the delegate's initial data for the current lesson type.
 */
package filters.presentation

internal suspend fun FiltersViewModel.clearFilters() {
    filterStateDelegate.loadInitialData(lessonType)
}
