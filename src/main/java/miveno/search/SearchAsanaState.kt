/*
 * View state for the asana search screen.
 */
package miveno.search

import app.common.observers.ViewState
import search.SearchAsanaUiEntity
import ui.items.SearchEditUiEntity
import fetch.FetchState

/**
 * Defaults mean nothing is fetched yet, no edit state exists, and the popular label shows.
 */
data class SearchAsanaState(
    val items: FetchState<List<SearchAsanaUiEntity>> = FetchState.Idle,
    val searchEditState: SearchEditUiEntity? = null,
    val isPopularLabelVisible: Boolean = true,
) : ViewState
