/*
 * Immutable state for the challenge filters screen: button and hint texts, enabled flags, and a
 * content fetch state that starts as Loading.
 */
package app.filters.challenges

import app.common.observers.ViewState
import fetch.FetchState

data class FiltersChallengesViewState(
    val filterButtonText: String = "",
    val searchEditHintText: String = "",
    val filterButtonIsEnabled: Boolean = true,
    val filterClearButtonIsEnabled: Boolean = true,

    val fetchContentState: FetchState<Unit> = FetchState.Loading,
) : ViewState
