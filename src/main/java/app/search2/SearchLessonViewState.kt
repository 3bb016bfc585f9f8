/*
 * Immutable search screen state. It starts with the popular label shown, an empty hint, no edit
 * state and the list loading until a result arrives.
 */
package app.search2

import fetch.FetchState
import ui.items.SearchEditUiEntity
import app.common.observers.ViewState
import searchui.SearchLessonUiEntity

data class SearchLessonViewState(
    val isPopularLabelVisible: Boolean = true,
    val searchEditHintText: String = "",
    val searchEditState: SearchEditUiEntity? = null,
    val searchLessonsList: FetchState<List<SearchLessonUiEntity>> = FetchState.Loading,
) : ViewState
