/*
 * Holds the filters screen's button labels, search hint, button enable flags and content fetch
 * state, defaulting to empty texts, enabled buttons and idle fetch.
 */
package filters.presentation

import fetch.FetchState
import app.common.observers.ViewState

data class FiltersViewState(
    val filterButtonText: String = "",
    val searchEditHintText: String = "",
    val filterButtonIsEnabled: Boolean = true,
    val filterClearButtonIsEnabled: Boolean = true,
    val fetchContentState: FetchState<Unit> = FetchState.Idle,
) : ViewState
