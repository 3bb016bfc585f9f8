/*
 * Backs the challenge filter screen. filterStateDelegate owns the duration and topic items and
 * their selection, and the screen's LiveData streams are derived from its view state and from this
 * model's own state. In init, the error callback is wired first, then a
 * FiltersChallengesStateMapper starts observing the delegate, and only then does the first load
 * start, so neither errors nor the first result are missed. applyFilters stores the chosen topic
 * and duration through the use case and leaves the screen only if that succeeds.
 */
package app.filters.challenges

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.challenges.filters.FiltersChallengesDelegate
import app.common.observers.BaseViewModel
import kotlinx.coroutines.ensureActive
import either.doOnSuccess
import app.lessons.model.LessonTopic
import app.main.usecase.ObserveFiltersUseCase
import app.main.usecase.SetSelectedFilterChallengesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.map
import navigation.Navigator
import resources.ResourceProvider

class FiltersChallengesViewModel(
    private val navigator: Navigator,
    internal val resourceProvider: ResourceProvider,
    val filterStateDelegate: FiltersChallengesDelegate,
    internal val getSelectedFilterFlowUseCase: ObserveFiltersUseCase,
    private val setSelectedFilterUseCase: SetSelectedFilterChallengesUseCase
) : BaseViewModel<FiltersChallengesViewState>(initialState = FiltersChallengesViewState()) {

    internal val job = Job()
    /**
     * Starts locked, so search taps do nothing while this stays true.
     */
    var searchLocked: Boolean = true
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * distinctUntilChanged means the hint is only rewritten when the text actually differs.
     */
    val hintLiveData = stateLiveData.map { it.searchEditHintText }.distinctUntilChanged()

    val durationsLiveData = filterStateDelegate.viewStateLiveData.map { it.challengesDaysCount }.distinctUntilChanged()

    val topicsLiveData = filterStateDelegate.viewStateLiveData.map {
        it.topics
    }.distinctUntilChanged()

    /**
     * Unlike the other streams, this passes every state through, even when it is equal to the
     * previous one.
     */
    val filtersLiveData = stateLiveData.map { it }

    override fun onCleared() {
        // Cancelling job also cancels coroutineScope, because job is part of its context.
        job.cancel()
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * The topic is built from the selected filter's id and text before launching; it is null when
     * no topic is chosen. The duration is the selected week's itemId as an Int, or null. On
     * failure no navigation happens and the screen stays open.
     */
    fun applyFilters() {
        val selectedTopic = filterStateDelegate.selectedTopicFilter
            ?.let { LessonTopic(id = it.id, name = it.text) }

        viewModelScope.launch {
            val selectedDuration = filterStateDelegate.selectedWeekFilter?.itemId?.toInt()

            setSelectedFilterUseCase.invoke(
                SetSelectedFilterChallengesUseCase.Params(
                    topic = selectedTopic,
                    duration = selectedDuration
                )
            ).doOnSuccess {
                navigator.navigateBack()
            }
        }
    }

    fun clearFilters() {
        // Throws CancellationException if the model has been cleared, so no reload is started
        // after onCleared.
        viewModelScope.coroutineContext.ensureActive()
        viewModelScope.launch {
            filterStateDelegate.loadInitialData()
        }
    }

    fun onSearchClicked() {
        if (!searchLocked) {
            navigator.openSearch()
        }
    }

    init {
        filterStateDelegate.onError = ::onError
        val stateMapper = FiltersChallengesStateMapper(this@FiltersChallengesViewModel)
        filterStateDelegate.viewStateLiveData.observeForever(stateMapper)
        viewModelScope.launch {
            filterStateDelegate.loadInitialData()
        }
    }
}
