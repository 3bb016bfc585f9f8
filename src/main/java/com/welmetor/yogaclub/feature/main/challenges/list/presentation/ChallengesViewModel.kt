package com.welmetor.yogaclub.feature.main.challenges.list.presentation

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.challenges.filters.FiltersChallengesDelegate
import app.challenges.ui.ActiveChallengesUiEntity
import app.challenges.ui.PlaceholderUiEntity
import app.challenges.ui.toUiEntities
import app.challenges.ui.toUiEntitiesWithKcal
import app.challenges2.ChallengesViewState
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
import ui.state.FetchState

class ChallengesViewModel (
    private val navigator: ChallengeNavigator,
    fetchContentObserverFlowUseCase: AsanaFlowUseCase,
    private val getIsUserSignedInUseCase: ClearUserLanguageUseCase,
    private val refreshContentUserStory: RefreshChallengesUserStory,
    private val getChallengesContentUserStory: GetChallengesContentUserStory,
    private val getChallengesSelectedFilterFlowUseCase: ObserveFiltersUseCase,
    private val filtersChallengesDelegate: FiltersChallengesDelegate,
    private val setSelectedFilterChallengesUseCase: SetSelectedFilterChallengesUseCase,
    private val observerActiveChallengesUseCase: ActiveChallengesFlowUseCase,
    private val onPurchaseCompletedUseCase: ObserveSubscriptionsUseCase,
    private val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    private val resourceProvider: ResourceProvider,
    private val videoDownloadDelegate: VideoDownloadDelegate,
) : BaseViewModel<ChallengesViewState>(ChallengesViewState()), LifecycleObserver {

    private val job = SupervisorJob()

    // Scope for the active challenges and subscription observers, cancelled in onCleared
    private val observersScope = CoroutineScope(Dispatchers.Main + job)


    private var isSubscribed: Boolean = false
    private var selectedTopic: FilterChipUiEntity? = null
    private var selectedDuration: FilterItem? = null
    private var cachedContent: CachedContent?= null


    val challengesLiveData = stateLiveData.map { it.listContent }.distinctUntilChanged()
    val topicsLiveData = stateLiveData.map { it.topics }.distinctUntilChanged()
    val durationsLiveData = stateLiveData.map { it.challengesDurations }.distinctUntilChanged()

    init {

        fetchContentObserverFlowUseCase(Unit)
            .onEach { result ->
                result.onSuccess { loadContent() }
            }
            .launchIn(viewModelScope)

        filtersChallengesDelegate.onError = ::onError
        filtersChallengesDelegate.viewStateLiveData.observeForever { delegateState ->

            val fetchState = delegateState.fetchContentState

            if (fetchState is FetchState.Success && delegateState.isContentFiltered) {
                setState {
                    copy(
                        listContent = toUiEntities(
                            items = delegateState.challenges,
                            resourceProvider = resourceProvider,
                        ),
                        topics = delegateState.topics,
                        challengesDurations = delegateState.challengesDaysCount
                    )
                }
                events.value = ChallengesListEvent.ScrollResetEvent
            }
        }
    }

    override fun onCleared() {
        job.cancel()

        videoDownloadDelegate.detach()
        selectedTopic = null
        selectedDuration = null

        runBlocking {
            setSelectedFilterChallengesUseCase(
                SetSelectedFilterChallengesUseCase.SelectedFilterParams(
                    null,
                    null
                )
            )
        }
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        this.events.value = com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesListEvent.ErrorEvent
    }

    private var contentJob: Job? = null

    private fun observeActiveChallenge() {
        observerActiveChallengesUseCase(Unit)
            .distinctUntilChanged()
            .onEach { result ->
                result.onSuccess { activeChallenges ->
                    val content = when {
                        hasSelection() -> cachedContent?.challengesContent ?: return@onSuccess
                        else -> currentState.listContent
                    }.filterNot {
                        it is ActiveChallengesUiEntity
                    }
                    val kcal = resourceProvider.getString(R.string.kcal)

                    val content2 = when {
                        activeChallenges.isNotEmpty() -> toUiEntitiesWithKcal(
                            activeChallenges,
                            resourceProvider,
                            kcal
                        )
                        else -> listOf(PlaceholderUiEntity())
                    }
                    val activeEntity =
                        ActiveChallengesUiEntity(content2)

                    val challengesContent = listOf(activeEntity, *(content.toTypedArray()))
                    cachedContent = cachedContent?.copy(challengesContent = challengesContent)

                    if (!hasSelection()) {
                        setState {
                            copy(listContent = challengesContent)
                        }
                    }
                }
            }.launchIn(observersScope)
    }

    private fun observeSubscriptionsResult() {
        onPurchaseCompletedUseCase(Unit)
            .onEach { result ->
                result.onSuccess { success ->
                    isSubscribed = success
                    selectedDuration = null
                    selectedTopic = null
                    loadContent()
                }
            }
            .launchIn(observersScope)
    }

    private var firstLoad = true
    fun loadContent() {
        if (!hasSelection()) {
            fetchContent()
        } else {
            events.value = ChallengesListEvent.ErrorEvent
            with(filtersChallengesDelegate) {
                setSelectedFilters(selectedTopic, selectedDuration, viewModelScope)
            }

            val topicPosition = selectedTopic?.let { selectedTopic ->
                currentState.topics.indexOfFirst {
                    it.itemId == selectedTopic.id
                }.coerceAtLeast(0)
            } ?: 0

            val durationPosition = selectedDuration?.let { selectedDuration ->
                currentState.challengesDurations.indexOfFirst {
                    it.itemId == selectedDuration.itemId
                }.coerceAtLeast(0)
            } ?: 0

            events.value = ChallengesListEvent.ScrollFilterContentTo(topicPosition, durationPosition)

            if (firstLoad) {
                observeActiveChallenge()
                observeSubscriptionsResult()
                firstLoad = false
            }
        }
    }

    private fun fetchContent(): Job = viewModelScope.launch {
        getChallengesContentUserStory(Unit).onSuccess { content ->
            cachedContent = CachedContent(
                topics = content.topics,
                challengesDurations = content.challengesDurations,
                challengesContent = content.challengesContent,
            )
            setState {
                copy(
                    listContent = content.challengesContent,
                    topics = content.topics,
                    challengesDurations = content.challengesDurations
                )
            }
        }
    }

    fun restoreMainContent() {
        viewModelScope.ensureActive()

        viewModelScope.launch {
            filtersChallengesDelegate.loadInitialData()
            val savedContent = cachedContent
            when {
                savedContent!= null -> {
                    val newTopics = savedContent.topics.filterIsInstance<FilterChipUiEntity>().map {
                        it.copy(isChecked = false, enabled = true)
                    }

                    val newDurations = savedContent.challengesDurations.map {
                        when (it) {
                            is FilterChipUiEntity -> it.copy(enabled = true)
                            is FilterDurationInfiniteUiEntity -> it.copy(isSelected = true)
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

    private fun hasSelection(): Boolean = selectedDuration != null || selectedTopic != null


    data class CachedContent(
        val topics: List<FilterItem>,
        val challengesDurations: List<FilterItem>,
        val challengesContent: List<StableIdItem>,
    )

    companion object
}
