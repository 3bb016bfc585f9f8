package app.filters.challenges

import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.challenges.filters.FiltersChallengesDelegate
import app.common.observers.BaseViewModel
import app.coroutines.internal.ensureActive
import app.lessons.model.LessonTopic
import app.main.usecase.ObserveFiltersUseCase
import app.main.usecase.SetSelectedFilterChallengesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.map
import navigation.Navigator
import resources.ResourceProvider

class FiltersChallengesViewModel(
    private val navigator: Navigator,
    private val resourceProvider: ResourceProvider,
    val filterStateDelegate: FiltersChallengesDelegate,
    private val getSelectedFilterFlowUseCase: ObserveFiltersUseCase,
    private val setSelectedFilterUseCase: SetSelectedFilterChallengesUseCase
) : BaseViewModel<FiltersChallengesViewState>(initialState = FiltersChallengesViewState()) {

    private val job = Job()
    var searchLocked: Boolean = true
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    val hintLiveData = Transformations.distinctUntilChanged(
        Transformations.map(stateLiveData) { it.searchEditHintText }
    )

    val topicsLiveData = Transformations.distinctUntilChanged(
        Transformations.map(filterStateDelegate.viewStateLiveData) { it.challengesDaysCount }
    )

    val durationsLiveData = Transformations.distinctUntilChanged(
        Transformations.map(filterStateDelegate.viewStateLiveData) {
            it.topics
        }
    )

    val filtersLiveData = stateLiveData.map { it }

    override fun onCleared() {
        job.cancel()
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun applyFilters() {
        val selectedTopic = filterStateDelegate.selectedWeekFilter
            ?.let { LessonTopic(id = it.id, name = it.text) }

        viewModelScope.launch {
            val selectedDuration = filterStateDelegate.selectedTopicFilter?.itemId?.toInt()

            setSelectedFilterUseCase.invoke(
                SetSelectedFilterChallengesUseCase.SelectedFilterParams(
                    selectedTopic = selectedTopic,
                    contentDuration = selectedDuration
                )
            ).doOnSuccess {
                navigator.navigateBack()
            }
        }
    }

    fun clearFilters() {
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
