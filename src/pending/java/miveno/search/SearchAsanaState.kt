package miveno.search

import app.common.observers.ViewState
import search.SearchAsanaUiEntity
import ui.items.SearchEditUiEntity
import ui.state.FetchState

data class SearchAsanaState(
    val searchAsanaItems: FetchState<List<SearchAsanaUiEntity>> = FetchState.Idle,
    val searchEditState: SearchEditUiEntity? = null,
    val isPopularLabelVisible: Boolean = true,
) : ViewState
