/*
 * Drives a filter screen for one lesson type. On creation it asks the filter delegate to load
 * data, and a reducer holding this view model receives every delegate state change. Duration and
 * topic lists come from the delegate's state, and the search hint comes from this view model's own
 * state. Applying saves the chosen filters and leaves the screen once saving succeeds.
 */
package filters.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.challenges.filters.FiltersDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import navigation.Navigator
import resources.ResourceProvider
import either.doOnSuccess
import filters.presentation.clearFilters as resetFilters
import app.main.usecase.FilterSourceMapper
import app.main.usecase.SetSelectedFilterUseCase

class FiltersViewModel(
    val lessonType: LessonType,
    val navigator: Navigator,
    val resourceProvider: ResourceProvider,
    val filterStateDelegate: FiltersDelegate,
    val getSelectedFilterFlowUseCase: FilterSourceMapper,
    val setSelectedFilterUseCase: SetSelectedFilterUseCase
) : BaseViewModel<FiltersViewState>(FiltersViewState()) {

    val viewModelJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    var isLoaded = true

    val searchHint = stateLiveData.map { it.searchEditHintText }.distinctUntilChanged()
    /**
     * distinctUntilChanged keeps these lists from re-emitting when an unrelated field of the
     * delegate state changes.
     */
    val durationItems = filterStateDelegate.viewStateData.map { it.lessonsDurations }.distinctUntilChanged()
    val topicItems = filterStateDelegate.viewStateData.map { it.topics }.distinctUntilChanged()
    val filtersState = stateLiveData.map { it }

    private val stateObserver = FunctionObserver(
        FiltersStateReducer(this)
    )

    init {
        filterStateDelegate.onError = ::onError
        // observeForever has no lifecycle, so onCleared must remove this observer or the delegate
        // keeps this view model alive.
        filterStateDelegate.viewStateData.observeForever(
            stateObserver
        )

        viewModelScope.launch {
            filterStateDelegate.loadInitialData(lessonType)
        }
    }

    override fun onCleared() {
        filterStateDelegate.viewStateData.removeObserver(stateObserver)
        viewModelJob.cancel(null)
    }

    fun goBack() {
        navigator.back()
    }

    fun applyFilters() {
        val selectedDuration = filterStateDelegate.selectedLesson
        // With no duration chosen, null is passed on rather than an empty topic.
        val durationTopic = if (selectedDuration != null) {
            LessonTopic(
                selectedDuration.id,
                selectedDuration.text
            )
        } else {
            null
        }

        viewModelScope.launch {
            // Null when no topic is selected; itemId is converted to Int for the use case.
            val topicId = filterStateDelegate.selectedTopic?.itemId?.toInt()
            setSelectedFilterUseCase(
                SetSelectedFilterUseCase.Params(
                    durationTopic,
                    topicId,
                    lessonType
                )
            ).doOnSuccess {
                // On failure the screen stays open.
                navigator.back()
            }
        }
    }

    fun clearFilters() {
        // Drop any filter work still running before resetting
        viewModelScope.coroutineContext.cancelChildren()
        viewModelScope.launch {
            // The imported function is aliased because a plain clearFilters() call here would
            // resolve to this member and recurse.
            resetFilters()
        }
    }

    fun onSearchClicked() {
        if (!isLoaded) {
            navigator.openSearch(lessonType)
        }
    }
}
