/*
 * Loads one challenge's details for a given day and exposes them to the screen as view state. On
 * creation it marks the content as loading and fetches the details through the user story. It then
 * maps them to a UI entity and starts observing the challenge's days, sending any failure into the
 * fetch state. The screen reads three LiveData projections of the shared state: title, selected
 * entity and fetch state. Each projection emits only when its value changes.
 */
package com.welmetor.yogaclub.feature.main.challenges.details.presentation

import androidx.lifecycle.LifecycleObserver
import lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.challenge2.ChallengeDetails
import app.challenge3.ChallengeDetailsViewState
import app.challenge3.ObserveChallengeDays
import app.common.observers.BaseViewModel
import fetch.FetchState
import app.lesson.ui.ChallengeDetailsUiEntity
import app.lesson.ui.toUiModel
import navigation.ChallengeDetailsNavigator
import app.shimmer.ShimmerItem
import app.subscriptions.IsSyviRixAvailableUserStory
import challenge.details.domain.GetChallengeDetailsUserStory
import challenge.details.domain.ObserveChallengeDaysUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import resources.ResourceProvider

/**
 * The group name is only the starting title, and it is replaced by the loaded challenge's title
 * once the details arrive.
 */
internal class ChallengeDetailsViewModel(
    challengeGroupName: String,
    challengeDay: Int,
    private val navigator: ChallengeDetailsNavigator,
    private val getChallengeDetailsUserStory: GetChallengeDetailsUserStory,
    private val observeChallengeDaysUseCase: ObserveChallengeDaysUseCase,
    private val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<ChallengeDetailsViewState>(
    initialState = ChallengeDetailsViewState(
        title = challengeGroupName
    )
), LifecycleObserver {
    /**
     * Inside the init block this name resolves to the constructor parameter, while toDetailsState
     * reads this property. Both hold the same value, since the code never reassigns it.
     */
    private var challengeDay: Int = challengeDay
    /**
     * Assigned in toDetailsState before the day observer is launched, so the observer receives the
     * mapped entity rather than null.
     */
    private var challengeDetails: ChallengeDetailsUiEntity? = null

    /**
     * If two successive state updates both carry the title "Morning Flow", this LiveData emits it
     * once.
     */
    val header = Transformations.distinctUntilChanged(
        Transformations.map(stateLiveData, ChallengeDetailsViewState::title)
    )

    val description = Transformations.distinctUntilChanged(
        Transformations.map(stateLiveData, ChallengeDetailsViewState::selectedChallengeDetailUiEntity)
    )

    /**
     * Despite its name, this carries the fetch state (Loading, Success or Error), not a list of
     * days.
     */
    val days = Transformations.distinctUntilChanged(
        Transformations.map(stateLiveData, ChallengeDetailsViewState::fetchContentState)
    )

    @Volatile
    private var isInitialized = false

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private var isFirstLoad = true

    init {
        if (isFirstLoad) {
            val shimmerItems = List(9) { ShimmerItem() }
            // Set synchronously before the coroutine starts, so the first value observers of days
            // see is Loading.
            setState { copy(fetchContentState = FetchState.Loading) }
            viewModelScope.launch {
                try {
                    getChallengeDetailsUserStory(challengeDay).toDetailsState()
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling viewModelScope ends the load quietly instead of
                    // being shown as an error.
                    throw e
                } catch (e: Exception) {
                    // Any other failure becomes an Error state, including one thrown while mapping
                    // the details in toDetailsState.
                    setState { copy(fetchContentState = FetchState.Error(e)) }
                }
            }
        }
    }

    override fun onCleared() {
        job.cancel()
    }

    fun onBackClicked() {
        navigator.pop()
    }

    // Maps the loaded challenge to its UI model, publishes it and starts observing its days
    private fun ChallengeDetails.toDetailsState() {
        val details = ChallengeDetailsUiEntity(
            id = this.id,
            title = this.title,
            description = this.description,
            popupTitle = this.popupTitle,
            popupDescription = this.popupDescription,
            topicType = this.topic,
            days = this.days.map { it.toUiModel(resourceProvider = resourceProvider) },
            isFree = this.isFree,
            daysCount = this.daysCount,
            daysCompletedCount = this.daysCompletedCount,
            degradation = this.degradation,
            finishedCount = this.finishedCount,
            finishedAt = this.finishedDate,
            coverUrl = this.coverUrl,
            rewardCoverUrl = this.rewardCoverUrl,
            popupCoverIphoneUrl = this.popupCoverIphoneUrl,
            popupCoverIpadUrl = this.popupCoverIpadUrl
        )
        challengeDetails = details
        // These are two separate updates, so observers of days see Success one update before
        // header and description change.
        setState {
            copy(
                fetchContentState = FetchState.Success(Unit)
            )
        }
        setState {
            copy(
                title = details.title,
                selectedChallengeDetailUiEntity = details
            )
        }
        // Runs in viewModelScope, so observation stops when the ViewModel is cleared. An error
        // reported through onError replaces the Success state set above.
        viewModelScope.launch {
            ObserveChallengeDays(
                onError = { setState { copy(fetchContentState = FetchState.Error(it)) } },
                observeChallengeDaysUseCase = observeChallengeDaysUseCase,
                resourceProvider = resourceProvider,
                isSyviRixAvailableUserStory = isSyviRixAvailableUserStory,
                setState = { update -> setState(update(state)) },
                challengeDay = challengeDay,
                challengeDetails = challengeDetails
            )
        }
    }

    companion object
}
