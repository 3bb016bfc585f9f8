/*
 * Drives the challenges list screen: it merges loaded challenges, active challenges and filter
 * chip state into one view state and sends one-off events such as scroll and error signals.
 * Unfiltered content comes from loadMainContent. A topic or duration selection hands the work to
 * filtersChallengesDelegate, and the observer set up in init copies its successful filtered
 * results into the state. The selectedTopic and selectedDuration fields decide which path
 * loadContent and the click handlers take; with both null the screen shows the unfiltered list,
 * rebuilt from cachedContent when one is held. Active challenges and subscription changes are
 * observed on a separate scope that onCleared cancels.
 */
package com.welmetor.yogaclub.feature.main.challenges.list.presentation

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.challenges.filters.FiltersChallengesDelegate
import app.challenges.ui.ActiveChallengesUiEntity
import app.challenges.ui.PlaceholderUiEntity
import app.challenges.ui.ChallengeUiEntity
import app.challenges.ui.toUiEntities
import app.challenges.ui.toUiEntitiesWithKcal
import app.challenges2.loadLessonsList
import app.challenges2.loadMainContent
import app.challenges2.observeContentLoading
import app.challenges2.ChallengesViewState
import app.challenges2.RefreshCoroutine
import app.challenges2.ChallengesErrorCollector
import app.challenges2.FiltersClickCoroutine
import app.lessons.model.LessonTopic
import app.common.observers.BaseViewModel
import app.home.domain.ClearUserLanguageUseCase
import app.main.domain.RefreshChallengesUserStory
import app.main.uientity.FilterDurationInfiniteUiEntity
import app.main.usecase.AsanaFlowUseCase
import app.main.usecase.ObserveFiltersUseCase
import app.main.usecase.SetSelectedFilterChallengesUseCase
import app.subscriptions.IsSyviRixAvailableUserStory
import app.subscriptions.ObserveSubscriptionsUseCase
import challenges2.ActiveChallengesFlowUseCase
import challenges2.GetChallengesContentUserStory
import com.welmetor.yogaclub.R
import either.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.ChallengeNavigator
import player.download.VideoDownloadDelegate
import resources.ResourceProvider
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import ui.items.StableIdItem
import fetch.FetchState

/**
 * Holds the filter selection and a snapshot of unfiltered content, so that clearing every filter
 * can restore the list without fetching it again.
 */
class ChallengesViewModel (
    internal val navigator: ChallengeNavigator,
    fetchContentObserverFlowUseCase: AsanaFlowUseCase,
    internal val getIsUserSignedInUseCase: ClearUserLanguageUseCase,
    internal val refreshContentUserStory: RefreshChallengesUserStory,
    internal val getChallengesContentUserStory: GetChallengesContentUserStory,
    internal val getChallengesSelectedFilterFlowUseCase: ObserveFiltersUseCase,
    internal val filtersChallengesDelegate: FiltersChallengesDelegate,
    internal val setSelectedFilterChallengesUseCase: SetSelectedFilterChallengesUseCase,
    private val observerActiveChallengesUseCase: ActiveChallengesFlowUseCase,
    private val onPurchaseCompletedUseCase: ObserveSubscriptionsUseCase,
    internal val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    internal val resourceProvider: ResourceProvider,
    internal val videoDownloadDelegate: VideoDownloadDelegate,
) : BaseViewModel<ChallengesViewState>(ChallengesViewState()), LifecycleObserver {

    /**
     * Parent of observersScope, so cancelling it in onCleared stops both observers started from
     * loadContent. As a SupervisorJob, a failure in one observer does not cancel the other.
     */
    private val job = SupervisorJob()

    // Scope for the active challenges and subscription observers, cancelled in onCleared
    private val observersScope = CoroutineScope(Dispatchers.Main + job)


    /**
     * Set from each successful subscription result.
     */
    internal var isSubscribed: Boolean = false
    /**
     * Together with selectedDuration, this is the active filter selection; while either is
     * non-null, hasSelection is true and the list shows filtered results.
     */
    internal var selectedTopic: FilterChipUiEntity? = null
    internal var selectedDuration: FilterItem? = null
    internal var observeJob: Job? = null
    /**
     * Snapshot of the unfiltered list and its chips, used by restoreMainContent. While a filter is
     * selected, observeActiveChallenge writes active challenge updates here instead of into the
     * visible state.
     */
    internal var cachedContent: CachedContent?= null


    /**
     * Each slice of the state is exposed separately and deduplicated, so a setState that only
     * changes listContent does not re-notify topic or duration observers.
     */
    val challengesLiveData = stateLiveData.map { it.listContent }.distinctUntilChanged()
    val topicsLiveData = stateLiveData.map { it.topics }.distinctUntilChanged()
    val durationsLiveData = stateLiveData.map { it.challengesDurations }.distinctUntilChanged()

    init {

        fetchContentObserverFlowUseCase(Unit)
            .onEach { result ->
                observeContentLoading(result)
            }
            .launchIn(viewModelScope)
        ChallengesErrorCollector(this).invoke(null)

        filtersChallengesDelegate.onError = ::onError
        // Uses observeForever, so this callback is not tied to a lifecycle owner. The state
        // changes only when the delegate reports a successful fetch and a filtered result. Every
        // other delegate state leaves the list untouched.
        filtersChallengesDelegate.viewStateLiveData.observeForever { delegateState ->

            val fetchState = delegateState.fetchContentState

            if (fetchState is FetchState.Success && delegateState.isContentFiltered) {
                setState {
                    copy(
                        listContent = delegateState.challenges.toUiEntities(
                            resourceProvider = resourceProvider,
                        ),
                        topics = delegateState.topics,
                        challengesDurations = delegateState.challengesDaysCount
                    )
                }
                // Sent once after each filtered result has been applied to the state.
                events += ChallengesListEvent.ScrollResetEvent
            }
        }
    }

    override fun onCleared() {
        job.cancel()

        videoDownloadDelegate.detach()
        selectedTopic = null
        selectedDuration = null

        // runBlocking makes onCleared wait on the calling thread until the use case has received
        // the reset, with both filters null.
        runBlocking {
            setSelectedFilterChallengesUseCase(
                SetSelectedFilterChallengesUseCase.Params(
                    null,
                    null
                )
            )
        }
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        this.events += com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesListEvent.ErrorEvent
    }

    private var contentJob: Job? = null

    /**
     * Rebuilds the list with exactly one ActiveChallengesUiEntity at its head. For example,
     * [oldActive, B, C] plus two active challenges becomes [Active([x, y]), B, C]. With no active
     * challenges, the head holds a single placeholder instead.
     */
    internal fun observeActiveChallenge() {
        observerActiveChallengesUseCase(Unit)
            .distinctUntilChanged()
            .onEach { result ->
                result.onSuccess { activeChallenges ->
                    val content = when {
                        // While filtered, the unfiltered snapshot is the base. Without a snapshot,
                        // the update is dropped.
                        hasSelection() -> cachedContent?.challengesContent ?: return@onSuccess
                        else -> currentState.listContent
                    }.filterNot {
                        // Drops the previous active block so repeated emissions do not stack
                        // blocks.
                        it is ActiveChallengesUiEntity
                    }
                    val kcal = resourceProvider.getString(R.string.kcal)

                    val content2 = when {
                        activeChallenges.isNotEmpty() -> activeChallenges.toUiEntitiesWithKcal(
                            resourceProvider,
                            kcal
                        )
                        else -> listOf(PlaceholderUiEntity())
                    }
                    val activeEntity =
                        ActiveChallengesUiEntity(content2)

                    val challengesContent = listOf(activeEntity, *(content.toTypedArray()))
                    // Only updates an existing snapshot; a null cachedContent stays null.
                    cachedContent = cachedContent?.copy(challengesContent = challengesContent)

                    // The filtered list on screen is not overwritten. The update reaches it later
                    // through restoreMainContent.
                    if (!hasSelection()) {
                        setState {
                            copy(listContent = challengesContent)
                        }
                    }
                }
            }.launchIn(observersScope)
    }

    internal fun observeSubscriptionsResult() {
        onPurchaseCompletedUseCase(Unit)
            .onEach { result ->
                result.onSuccess { success ->
                    isSubscribed = success
                    // Clearing both selections here makes the following loadContent take the
                    // unfiltered fetchContent path.
                    selectedDuration = null
                    selectedTopic = null
                    loadContent()
                }
            }
            .launchIn(observersScope)
    }

    /**
     * Guards the one-time start of both observers. That start only happens the first time
     * loadContent runs with a selection.
     */
    internal var firstLoad = true
    fun loadContent() {
        if (!hasSelection()) {
            fetchContent()
        } else {
            events += ChallengesListEvent.ErrorEvent
            with(filtersChallengesDelegate) {
                setSelectedFilters(selectedTopic, selectedDuration, viewModelScope)
            }

            // Maps the selection to chip positions in the current state. For example, topics with
            // ids [3, 5, 8] and selected id 5 give 1. An id that is not found gives -1, which
            // becomes 0, and no selection also gives 0.
            val topicPosition = selectedTopic?.let { selectedTopic ->
                currentState.topics.indexOfFirst {
                    // Topic ids are converted to Long to match itemId, while durations compare
                    // itemId directly.
                    it.itemId == selectedTopic.id.toLong()
                }.coerceAtLeast(0)
            } ?: 0

            val durationPosition = selectedDuration?.let { selectedDuration ->
                currentState.challengesDurations.indexOfFirst {
                    it.itemId == selectedDuration.itemId
                }.coerceAtLeast(0)
            } ?: 0

            events += ChallengesListEvent.ScrollFilterContentTo(topicPosition, durationPosition)

            if (firstLoad) {
                observeActiveChallenge()
                observeSubscriptionsResult()
                firstLoad = false
            }
        }
    }

    /**
     * Returns the launched Job, so callers may wait on or cancel the load.
     */
    internal fun fetchContent(): Job = viewModelScope.launch {
        loadMainContent()
    }

    fun restoreMainContent() {
        // Throws a CancellationException here if viewModelScope has already been cancelled, before
        // anything is launched.
        viewModelScope.ensureActive()

        viewModelScope.launch {
            // Runs before the snapshot is read, inside the same coroutine.
            filtersChallengesDelegate.loadInitialData()
            val savedContent = cachedContent
            when {
                savedContent!= null -> {
                    // Only FilterChipUiEntity topics survive, each unchecked and enabled. Any
                    // other FilterItem type is dropped from the restored topics.
                    val newTopics = savedContent.topics.filterIsInstance<FilterChipUiEntity>().map {
                        it.copy().apply { isChecked = false; enabled = true }
                    }

                    // Duration chips are re-enabled, and the infinite-duration entry is checked
                    // again. This matches onDurationFilterClick treating that entry as no
                    // selection.
                    val newDurations = savedContent.challengesDurations.map {
                        when (it) {
                            is FilterChipUiEntity -> it.copy().apply { enabled = true }
                            is FilterDurationInfiniteUiEntity -> it.copy().apply { isChecked = true }
                            else -> it
                        }
                    }
                    setState {
                        copy(
                            listContent = savedContent.challengesContent,
                            topics = newTopics,
                            challengesDurations = newDurations
                        )
                    }
                }
                else -> fetchContent()
            }
        }
    }

    /**
     * True when either filter is set.
     */
    private fun hasSelection(): Boolean = selectedDuration != null || selectedTopic != null


    data class CachedContent(
        val topics: List<FilterItem>,
        val challengesDurations: List<FilterItem>,
        val challengesContent: List<StableIdItem>,
    )

    fun onChallengeClick(challenge: ChallengeUiEntity) = navigator.openChallengeDetails(challenge.id)

    /** A topic chip: the list narrows to the topic's challenges, or comes back whole when no chip is left on. */
    fun onTopicFilterClick(item: FilterItem) {
        /**
         * An unchecked chip, or an item that is not a FilterChipUiEntity, clears the topic. The
         * delegate still runs if a duration remains selected.
         */
        selectedTopic = (item as? FilterChipUiEntity)?.takeIf { it.isChecked }
        if (hasSelection()) filtersChallengesDelegate.selectTopic(item, viewModelScope) else restoreMainContent()
    }

    fun onDurationFilterClick(item: FilterItem) {
        // Choosing the infinite-duration entry counts as clearing the duration filter.
        selectedDuration = item.takeIf { it.isChecked && it !is FilterDurationInfiniteUiEntity }
        if (hasSelection()) filtersChallengesDelegate.selectWeek(item, viewModelScope) else restoreMainContent()
    }

    fun onRefresh() {
        viewModelScope.launch { RefreshCoroutine(this@ChallengesViewModel)() }
    }

    /** After a failed fetch: fetches the challenges again, then shows what the database holds. */
    fun onRetry() {
        viewModelScope.launch {
            // A failed refresh is passed to onError, which also emits ErrorEvent. loadLessonsList
            // runs either way.
            refreshContentUserStory(Unit).fold({ Unit }, ::onError)
            loadLessonsList()
        }
    }

    fun onFiltersClick() {
        // Passes the selected topic as a LessonTopic built from its id and text, or null when no
        // topic is selected.
        viewModelScope.launch { FiltersClickCoroutine(this@ChallengesViewModel, selectedTopic?.let { LessonTopic(it.id, it.text) })() }
    }

    fun onSearchClicked() = navigator.openSearch()

    fun onOpenProfileClicked() = navigator.openProfile()

    companion object
}
