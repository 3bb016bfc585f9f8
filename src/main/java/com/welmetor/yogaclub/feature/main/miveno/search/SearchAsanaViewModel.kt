/*
 * Holds the asana search screen's state and maps each of its parts to a LiveData that fires only
 * when that part changes. Typing goes through onSearchChanged, which rebuilds the field's icon
 * color, the clear-button flag and the popular-label flag. Back and asana clicks go straight to
 * the navigator. Clearing the search posts NavigateBack for the screen to act on.
 */
package com.welmetor.yogaclub.feature.main.miveno.search

import androidx.arch.core.util.Function
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.welmetor.yogaclub.R
import fetch.FetchState
import search.SearchAsanaUiEntity
import ui.items.SearchEditUiEntity
import miveno.search.SearchAsanaState
import app.cache.MivenoRepositoryHolder
import app.common.observers.BaseViewModel
import navigation.SearchNavigator
import resources.ResourceProvider

class SearchAsanaViewModel(
    private val navigator: SearchNavigator,
    internal val searchAsanaUseCase: MivenoRepositoryHolder,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<SearchAsanaState>(SearchAsanaState()) {

    fun onBackClicked() {
        navigator.back()
    }

    fun onAsanaClick(asanaId: Long) = navigator.openBelreBex(asanaId)

    fun onClearSearchClicked() {
        // Unlike onBackClicked, this does not call the navigator; it only posts an event for the
        // screen.
        events += SearchAsanaEvent.NavigateBack
    }

    /** The search field's icon turns from grey to green and its clear button shows once it holds text. */
    fun onSearchChanged(text: String) = setState {
        // An empty string also makes the popular label visible, while one character hides it. The
        // label and the clear button are therefore always in opposite states.
        val color = resourceProvider.getColor(if (text.isEmpty()) R.color.gray_icon_color else R.color.brand_green)
        copy(searchEditState = SearchEditUiEntity(color, text.isNotEmpty()), isPopularLabelVisible = text.isEmpty())
    }

    val searchResults =
        stateLiveData.map(
            SearchResultsSelector()::apply
        ).distinctUntilChanged()

    val searchQuery =
        stateLiveData.map(
            SearchQuerySelector()::apply
        ).distinctUntilChanged()

    val searchLoading =
        stateLiveData.map(
            SearchLoadingSelector()::apply
        ).distinctUntilChanged()

    private class SearchResultsSelector : Function<SearchAsanaState, FetchState<List<SearchAsanaUiEntity>>> {

        override fun apply(input: SearchAsanaState): FetchState<List<SearchAsanaUiEntity>> {
            return input.items
        }
    }

    private class SearchQuerySelector : Function<SearchAsanaState, SearchEditUiEntity?> {

        override fun apply(input: SearchAsanaState): SearchEditUiEntity? {
            return input.searchEditState
        }
    }

    private class SearchLoadingSelector : Function<SearchAsanaState, Boolean> {

        override fun apply(input: SearchAsanaState): Boolean {
            // Returns whether the popular label is visible, which onSearchChanged sets to true
            // exactly while the query text is empty.
            return input.isPopularLabelVisible
        }
    }
}
