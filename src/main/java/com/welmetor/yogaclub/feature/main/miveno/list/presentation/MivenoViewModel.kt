/*
 * Drives the miveno list screen by loading asana previews and category filters into one
 * MivenoViewState, and exposes each list as its own LiveData. Each emission of the
 * content-observer flow reruns the loading: previews first, then categories, and each writes only
 * its part of the state through copy and setState. A finished preview load posts ContentUpdated,
 * and so does any error. refresh() posts RefreshRequested before it runs the refresh story and
 * reloads the list. Click handlers pass straight on to the navigator.
 */
package com.welmetor.yogaclub.feature.main.miveno.list.presentation

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.category.usecase.CategoryLessonsParams
import app.miveno.ui.MivenoViewState
import app.miveno.ui.loadMivenoList
import app.common.observers.BaseViewModel
import app.main.usecase.AsanaFlowUseCase
import app.main.usecase.RefreshContentUserStory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.contraindication.AsanaCategory
import app.contraindication.AsanaPreview
import navigation.Navigator
import preview.model.AsanaPreviewItem
import preview.model.PreviewListItem
import ui.items.FilterItem
import app.category.usecase.CategoryLessonsUseCase
import app.category.usecase.DelegatingUseCase
import util.toLinkOptions

class MivenoViewModel(
    private val navigator: Navigator,
    fetchContentObserverFlowUseCase: AsanaFlowUseCase,
    internal val getMivenoPreviewUseCase: CategoryLessonsUseCase,
    internal val getMivenoCategoryUseCase: DelegatingUseCase,
    private val refreshContentUserStory: RefreshContentUserStory
) : BaseViewModel<MivenoViewState>(MivenoViewState()) {

    /**
     * Because this maps one field and applies distinctUntilChanged, its observers are not notified
     * when only the category part of the state changes.
     */
    val mivenoItems: LiveData<List<PreviewListItem>> =
        stateLiveData.map(MivenoListSelector()::apply).distinctUntilChanged()

    val categoryItems: LiveData<List<FilterItem>> =
        stateLiveData.map(CategoryListSelector()::apply).distinctUntilChanged()

    init {
        // Reload miveno and categories every time the content observer emits
        fetchContentObserverFlowUseCase(Unit).onEach {
            refreshContent()
        }.launchIn(viewModelScope)
    }

    private suspend fun refreshContent() {
        // Both loads run one after the other in the same coroutine. The category load starts only
        // once the preview result has been handled.
        getMivenoPreviewUseCase(CategoryLessonsParams(null)).fold(::updateMiveno, ::handleError)
        getMivenoCategoryUseCase(Unit).fold(::updateCategories, ::handleError)
    }

    internal fun updateCategories(items: List<AsanaCategory>) {
        val state = state
        val newState = state.copy(
            filtersCategory = items.map { asanaCategory ->
                asanaCategory.toLinkOptions()
            }
        )
        setState(newState)
    }

    internal fun updateMiveno(items: List<AsanaPreview>) {
        val state = state
        val newState = state.copy(
            asanaPreviews = items.map { asana ->
                AsanaPreviewItem(
                    asana.id,
                    asana.title,
                    asana.titleSanskrit,
                    asana.imageUrl
                )
            }
        )
        setState(newState)
        events += MivenoEvent.ContentUpdated
    }

    override fun handleError(t: Throwable) {
        super.handleError(t)
        // Errors post the same ContentUpdated event as a successful preview load, so the screen
        // gets it either way. A failing category load also lands here, so one refresh can post it
        // twice.
        events += MivenoEvent.ContentUpdated
    }

    fun onAsanaClick(asanaId: Long) = navigator.openBelreBex(asanaId)

    fun searchAsanaClick() = navigator.openSearchAsana()

    fun onOpenProfileClicked() = navigator.openProfile()

    /** Pull to refresh: fetches the asanas again, then shows them from the database. */
    fun refresh() {
        events += MivenoEvent.RefreshRequested
        viewModelScope.launch {
            // The success value is thrown away. loadMivenoList runs afterwards whether the refresh
            // succeeded or failed.
            refreshContentUserStory(Unit).fold({ Unit }, ::handleError)
            loadMivenoList()
        }
    }

    /**
     * Selectors passed to map. Each returns one list from the state as it stands.
     */
    private class MivenoListSelector : Function<MivenoViewState, List<PreviewListItem>> {
        override fun apply(input: MivenoViewState): List<PreviewListItem> {
            return input.asanaPreviews
        }
    }

    private class CategoryListSelector : Function<MivenoViewState, List<FilterItem>> {
        override fun apply(input: MivenoViewState): List<FilterItem> {
            return input.filtersCategory
        }
    }
}
