/*
 * Immutable search screen state. The defaults give an empty hint, no field styling yet, results
 * still loading and the popular label shown.
 */
package search.challenge.presentation

import app.common.observers.ViewState
import app.search.ui.SearchChallengeUiEntity
import ui.items.SearchEditUiEntity
import fetch.FetchState

internal data class SearchChallengeViewState(
    val searchEditHintText: String = "",
    val searchEditState: SearchEditUiEntity? = null,
    val searchChallengesList: FetchState<List<SearchChallengeUiEntity>> = FetchState.Loading,
    val isPopularLabelVisible: Boolean = true
) : ViewState
