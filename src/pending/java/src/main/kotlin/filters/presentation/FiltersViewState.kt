package filters.presentation

import app.common.fetch.FetchState
import app.common.observers.ViewState

data class FiltersViewState(
    val filterButtonText: String = String.EMPTY,
    val searchEditHintText: String = String.EMPTY,
    val filterButtonIsEnabled: Boolean = true,
    val filterClearButtonIsEnabled: Boolean = true,
    val fetchContentState: FetchState<Unit> = FetchState.Idle,
) : ViewState
