package com.welmetor.yogaclub.feature.main.miveno.list.presentation

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.miveno.ui.MivenoViewState
import app.common.observers.BaseViewModel
import app.main.usecase.AsanaFlowUseCase
import app.main.usecase.RefreshContentUserStory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.contraindication.AsanaCategory
import app.contraindication.AsanaPreview
import navigation.Navigator
import preview.model.AsanaPreviewItem
import preview.model.PreviewListItem
import app.category.usecase.CategoryLessonsUseCase
import app.category.usecase.DelegatingUseCase
import util.toLinkOptions

class MivenoViewModel(
    private val navigator: Navigator,
    fetchContentObserverFlowUseCase: AsanaFlowUseCase,
    private val getMivenoPreviewUseCase: CategoryLessonsUseCase,
    private val getMivenoCategoryUseCase: DelegatingUseCase,
    private val refreshContentUserStory: RefreshContentUserStory
) : BaseViewModel<MivenoViewState>(MivenoViewState()) {

    val mivenoItems: LiveData<List<PreviewListItem>> =
        Transformations.map(stateLiveData, MivenoListSelector()).distinctUntilChanged()

    val categoryItems: LiveData<List<PreviewListItem>> =
        Transformations.map(stateLiveData, CategoryListSelector()).distinctUntilChanged()

    init {
        // Reload miveno and categories every time the content observer emits
        fetchContentObserverFlowUseCase(Unit).onEach {
            refreshContent()
        }.launchIn(viewModelScope)
    }

    private suspend fun refreshContent() {
        getMivenoPreviewUseCase(CategoryLessonsUseCase.CategoryLessonsParams(null)).fold(::handleError, ::updateMiveno)
        getMivenoCategoryUseCase(Unit).fold(::handleError, ::updateCategories)
    }

    private fun updateCategories(items: List<AsanaCategory>) {
        val state = state
        val newState = state.copy(
            filtersCategory = items.map { asanaCategory ->
                asanaCategory.toLinkOptions()
            }
        )
        setState(newState)
    }

    private fun updateMiveno(items: List<AsanaPreview>) {
        val state = state
        val newState = state.copy(
            asanaPreviews = items.map { asana ->
                AsanaPreviewItem(
                    asana.id,
                    asana.title,
                    asana.previewFileUrl,
                    asana.subtitle
                )
            }
        )
        setState(newState)
        events.send(MivenoEvent.ContentUpdated)
    }

    override fun handleError(t: Throwable) {
        super.handleError(t)
        events.send(MivenoEvent.ContentUpdated)
    }

    private class MivenoListSelector : Function<MivenoViewState, List<PreviewListItem>> {
        override fun apply(input: MivenoViewState): List<PreviewListItem> {
            return input.asanaPreviews
        }
    }

    private class CategoryListSelector : Function<MivenoViewState, List<PreviewListItem>> {
        override fun apply(input: MivenoViewState): List<PreviewListItem> {
            return input.filtersCategory
        }
    }
}
