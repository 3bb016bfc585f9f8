package com.welmetor.yogaclub.feature.main.miveno.search

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import miveno.search.SearchAsanaState
import app.cache.MivenoRepositoryHolder
import app.common.observers.BaseViewModel
import navigation.SearchNavigator
import resources.ResourceProvider

class SearchAsanaViewModel(
    private val navigator: SearchNavigator,
    private val searchAsanaUseCase: MivenoRepositoryHolder,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<SearchAsanaState>(SearchAsanaState()) {

    fun onBackClicked() {
        navigator.back()
    }

    val searchResults: LiveData<*> =
        Transformations.map(
            stateLiveData,
            SearchResultsSelector()
        ).distinctUntilChanged()

    val searchQuery: LiveData<*> =
        Transformations.map(
            stateLiveData,
            SearchQuerySelector()
        ).distinctUntilChanged()

    val searchLoading: LiveData<*> =
        Transformations.map(
            stateLiveData,
            SearchLoadingSelector()
        ).distinctUntilChanged()

    private class SearchResultsSelector : Function<SearchAsanaState, Any?> {

        override fun apply(input: SearchAsanaState): Any? {
            return input.items
        }
    }

    private class SearchQuerySelector : Function<SearchAsanaState, Any?> {

        override fun apply(input: SearchAsanaState): Any? {
            return input.searchEditState
        }
    }

    private class SearchLoadingSelector : Function<SearchAsanaState, Any?> {

        override fun apply(input: SearchAsanaState): Any? {
            return input.isPopularLabelVisible
        }
    }
}
