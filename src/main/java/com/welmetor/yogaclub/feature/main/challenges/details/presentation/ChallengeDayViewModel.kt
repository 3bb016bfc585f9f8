/*
 * Drives one challenge day's screen. On creation it starts a muted preview player, subscribes to
 * day actions and loads the day, then keeps one view state that the fragment reads as three parts:
 * the day, the fetch state and the availability. Loading runs in order: check whether SyviRix is
 * available, fetch the popup kind, fetch the day by dayId, store its lesson, then pick a
 * LessonState in updateChallengeDay and maybe play the lesson's HLS preview. A subscription flow
 * re-runs updateChallengeDay whenever SyviRix availability changes. Play and popup clicks read
 * that state: open days save the lesson and open the lesson player, and subscription-locked days
 * open the popup that the server's popup kind names.
 */
package com.welmetor.yogaclub.feature.main.challenges.details.presentation

import android.annotation.SuppressLint
import app.challenge3.RestartClickCoroutine
import app.challenge3.ZenviZoClickCoroutine
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.challenge3.ChallengeDayViewState
import app.challenge2.ChallengeDay
import app.challenge2.LessonOfChallenge
import app.lesson.ui.ChallengeDayUiEntity
import app.lesson.ui.LessonState
import app.lesson.ui.toUiModel
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsAction
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import app.main.usecase.StoreContentUseCase
import challenge.details.domain.ChallengeDayFetcher
import challenge.details.domain.LessonPlayerNavigator
import details.ReceiveChallengeDayActionUseCase
import challenge.details.domain.RestartChallengeUseCase
import app.domain.ConnectionChecker
import app.domain.StoreLessonUseCase
import either.onFailure
import either.onSuccess
import fetch.FetchState
import ui.items.SelectAllItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.lesson.usecase.SetLessonViewedUseCase
import navigation.AppNavigator
import navigation.ChallengeNavigator
import feature.subscriptions.domain.SubscriptionsRemoteSource
import api.request.CustomFields
import resources.ResourceProvider
import app.subscriptions.IsSyviRixAvailableUserStory
import app.subscriptions.ObserveSubscriptionsUseCase
import ui.events.ErrorMessageEvent
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Takes the ids of the challenge, day and content when it is made. dayIndex and lessonId are
 * compared with day positions to pick a LessonState and to fill the player's custom fields. As a
 * LifecycleObserver, its onStart and onStop run on the host's ON_START and ON_STOP once it is
 * registered.
 */
class ChallengeDayViewModel(
    internal val challengeId: Int,
    internal var dayId: Int,
    internal var contentId: Int,
    private val isLocked: Boolean,
    internal val dayIndex: Int,
    internal val lessonId: Int,
    internal val navigator: AppNavigator,
    internal val challengeNavigator: ChallengeNavigator,
    private val getChallengeDayUserStory: LessonPlayerNavigator,
    private val observeChallengeDayUseCase: ChallengeDayFetcher,
    internal val saveSelectedLessonUseCase: StoreLessonUseCase,
    private val savePlayerVideoModeUseCase: StoreContentUseCase,
    internal val setLessonViewedUseCase: SetLessonViewedUseCase,
    internal val restartChallengeUseCase: RestartChallengeUseCase,
    private val receiveChallengeDayActionUseCase: ReceiveChallengeDayActionUseCase,
    private val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    private val onPurchaseCompletedUseCase: ObserveSubscriptionsUseCase,
    internal val playerDelegate: PlayerDelegate,
    private val connectionChecker: ConnectionChecker,
    internal val resourceProvider: ResourceProvider,
    private val availableSubscriptionsRepository: SubscriptionsRemoteSource,
) : BaseViewModel<ChallengeDayViewState>(ChallengeDayViewState()),
    LifecycleObserver {

    /**
     * Parent job of coroutineScope. onStop cancels only its children, so the scope still works for
     * the next onStart, while onCleared cancels the job itself.
     */
    private val scope = SupervisorJob()
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + scope)
    /**
     * Set in onChallengeDayLoaded. updateChallengeDay, onPlayClicked and startPlayback read it
     * with !!, so they must run only after the day has loaded.
     */
    internal var lessonDetails: LessonOfChallenge? = null
    /**
     * The last built day entity, shown again by getChallengeDay and re-evaluated when the
     * subscription flow reports a change.
     */
    private var challengeDayEntity: ChallengeDayUiEntity? = null
    /**
     * Set when the player first reports playback state 3 after a reset, so SwitchPreviewMode(true)
     * is sent once per preview. updateChallengeDay uses it to send SwitchPreviewMode(false) before
     * resetting.
     */
    private var isStartNotified: Boolean = false
    /**
     * Guards loadLessonDetails, so later calls, including through loadLesson, do nothing.
     */
    private var lessonsLoaded: Boolean = false
    /**
     * Filled only when getPopupKind succeeds. It is read through popupKindOrNull, so an unset
     * value gives null instead of throwing.
     */
    private lateinit var popupKind: String

    /**
     * Written from coroutine callbacks and the subscription flow, and read in updateChallengeDay.
     * It stays false until the first check returns.
     */
    @Volatile
    private var isSyviRixAvailable: Boolean = false

    /**
     * Each view of the one state emits only when its own part changes. For example, a new
     * availability with the same day does not re-emit itemsLiveData.
     */
    val itemsLiveData = stateLiveData.map { state -> state.selectedChallengeDay }
        .distinctUntilChanged()
    val lessonLiveData = stateLiveData.map { state -> state.fetchContentState }.distinctUntilChanged()
    val statusLiveData = stateLiveData.map { state -> state.challengeDayAvailability }
        .distinctUntilChanged()

    init {
        // The listener switches the screen to video mode the first time the player reaches state 3
        // after each reset.
        playerDelegate.initialize(viewModelScope) {
            if (it.playbackState == 3 && !isStartNotified) {
                events.tryEmit(LessonDetailsAction.SwitchPreviewMode(isVideoMode = true))
                isStartNotified = true
            }
        }
        playerDelegate.setVolume(volume = 0)
        // Day actions are observed before the load starts, so actions that arrive during loading
        // are still handled.
        observeActions()
        loadLessonDetails()
    }

    override fun onCleared() {
        scope.cancel()
        playerDelegate.release()
    }

    fun updateChallengeDay(challengeDayUiEntity: ChallengeDayUiEntity) {
        // Leaves video mode before the reset below, because after the reset the player has to
        // report its state again.
        if (isStartNotified) {
            events.tryEmit(LessonDetailsAction.SwitchPreviewMode(isVideoMode = false))
        }

        isStartNotified = false
        playerDelegate.reset()
        val finished = challengeDayUiEntity.finished

        // Checked in order. If isLocked is false and SyviRix is unavailable, the day is blocked by
        // subscription whatever its own flags say. A finished day whose position equals lessonId
        // is the last one finished. For a closed day at position 5 with dayIndex 4, the gap is 1,
        // so it opens tomorrow; at position 6 it is simply not yet open.
        val status = if (!isLocked && !isSyviRixAvailable) {
            LessonState.LessonUnAvailableBySubscription()
        } else if (challengeDayUiEntity.available) {
            if (finished) {
                if (challengeDayUiEntity.position == lessonId) {
                    LessonState.LastLessonOfChallengeFinished()
                } else {
                    LessonState.LessonAvailableAndFinished()
                }
            } else {
                // The second flag is whether miveno is non-empty. This throws if the lesson or its
                // miveno is null.
                LessonState.LessonAvailable(isLocked, challengeDayUiEntity.lesson?.miveno!!.isNotEmpty())
            }
        } else {
            if (challengeDayUiEntity.position - dayIndex != 1) {
                LessonState.LessonUnAvailableYet()
            } else {
                LessonState.LessonWillBeAvailableTomorrow()
            }
        }

        setState {
            copy(
                selectedChallengeDay = challengeDayUiEntity,
                challengeDayAvailability = status,
            )
        }

        // The preview plays only for a paid lesson while SyviRix is unavailable. Without an HLS
        // URL nothing plays.
        if (!lessonDetails!!.isFree && !isSyviRixAvailable) {
            lessonDetails!!.hlsStreamUrl?.let { playerDelegate.playUrl(it) }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatCurrentDate(): String {
        // Uses the device's default time zone and locale, to the minute, and is sent as lastViewed
        // when the player opens.
        val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm")
            .format(Date())
        return currentDate
    }

    fun loadLessonDetails() {
        if (!lessonsLoaded) {
            lessonsLoaded = true
            val list: ArrayList<SelectAllItem> = ArrayList()
            for (i in 0..8) {
                list.add(SelectAllItem())
            }
            // Idle until onChallengeDayLoaded sets Success. A failed day fetch only reports the
            // error and leaves the state Idle.
            setState { copy(fetchContentState = FetchState.Idle) }
            viewModelScope.launch {
                // the result of the first call is not used
                isSyviRixAvailableUserStory(Unit)
                // Both outcomes go on to load the day. On failure, SyviRix counts as unavailable
                // and the error is also reported.
                isSyviRixAvailableUserStory(Unit)
                    .fold(
                        {
                            isSyviRixAvailable = it
                            viewModelScope.launch {
                                observeChallengeDayFlow()
                            }
                        },
                        {
                            isSyviRixAvailable = false
                            handleError(it)
                            viewModelScope.launch {
                                observeChallengeDayFlow()
                            }
                        },
                    )
            }
        }
    }

    private suspend fun observeChallengeDayFlow() {
        // The paywall's kind is known before the day's Play shows (its image listener asks for it).
        runCatching { popupKind = availableSubscriptionsRepository.getPopupKind() }
        // dayId picks the day. Success fills lessonDetails and the state, and failure is passed to
        // handleError.
        observeChallengeDayUseCase(dayId)
            .onSuccess { challengeDay ->
                onChallengeDayLoaded(challengeDay)
            }.onFailure {
                handleError(it)
            }
    }

    private fun onChallengeDayLoaded(challengeDay: ChallengeDay) {
        challengeDayEntity = challengeDay.toUiModel(resourceProvider, lesson = null)
        val lessonLocal = challengeDay.lesson
        // Must be assigned before updateChallengeDay below, which reads it with !!.
        lessonDetails = lessonLocal
        val uiEntity = challengeDay.toUiModel(resourceProvider, lesson = lessonLocal)
        challengeDayEntity = uiEntity
        setState {
            copy(fetchContentState = FetchState.Success(Unit))
        }
        updateChallengeDay(uiEntity)
        // Each successful subscription result updates the flag and recomputes the stored day's
        // state. Failed results are ignored.
        onPurchaseCompletedUseCase(Unit)
            .onEach { result ->
                result.onSuccess {
                    isSyviRixAvailable = it
                    challengeDayEntity?.let { entity -> updateChallengeDay(entity) }
                }
            }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            // Asks for the popup kind again. A failure keeps any earlier value, or leaves it
            // unset.
            runCatching { popupKind = availableSubscriptionsRepository.getPopupKind() }
        }
    }

    fun startPlayback() {
        // Worked example: with dayIndex 3 and lessonId 3, available is true and finished is 3.
        // With dayIndex 2, available is false.
        val openPlayer = {
            playerDelegate.reset()
            navigator.openLessonPlayer(
                contentId.toString(),
                customFields = CustomFields(
                    position = lessonId,
                    available = dayIndex == lessonId,
                    finished = dayIndex,
                    lastViewed = formatCurrentDate(),
                ),
                dayId = dayId,
            )
        }
        viewModelScope.launch {
            // The lesson is saved first. The player opens only if the save succeeds, and otherwise
            // the error is shown.
            saveSelectedLessonUseCase(lessonDetails!!)
                .onSuccess {
                    openPlayer()
                }.onFailure {
                    handleError(it)
                }
        }
    }

    fun observeActions() {
        // Runs in coroutineScope, so onStop ends it and onStart starts it again. Each successful
        // action asks the view to ScrollToLesson(false).
        receiveChallengeDayActionUseCase(Unit)
            .onEach { result ->
                result.onSuccess {
                    events.tryEmit(LessonDetailsAction.ScrollToLesson(false))
                }
            }
            .launchIn(coroutineScope)
    }

    fun onPlayClicked() {
        when (state.challengeDayAvailability) {
            is LessonState.LessonAvailable,
            is LessonState.LessonAvailableAndFinished,
            is LessonState.LastLessonOfChallengeFinished,
                -> {
                if (connectionChecker.isConnected()) {
                    // A loaded lesson without a stream URL gets a message naming its title instead
                    // of opening the player.
                    if (lessonDetails!!.hlsStreamUrl == null) {
                        val message = resourceProvider
                            .getString(R.string.error_no_lesson_stream_url, lessonDetails!!.title)
                        events.tryEmit(ErrorMessageEvent(message))
                    } else {
                        startPlayback()
                    }
                } else {
                    events.tryEmit(ErrorMessageEvent(R.string.error_offline_video_playing))
                }
            }

            is LessonState.LessonUnAvailableBySubscription -> {
                // Both "double" and "gift" open the double popup. Any other kind, or none yet,
                // does nothing.
                when (popupKindOrNull) {
                    "double", "gift" -> {
                        navigator.openDoublePopup()
                    }

                    "triple" -> {
                        navigator.openTriplePopup()
                    }
                }
            }

            else -> {}
        }
    }

    fun onPopupActionClicked() {
        // Stops the preview before the popup opens.
        playerDelegate.reset()
        when (popupKindOrNull) {
            "gift", "double" -> {
                navigator.openDoublePopup()
            }

            "triple" -> {
                navigator.openTriplePopup()
            }

            else -> {}
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        observeActions()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Stops only the action observation. Loading and player work run in viewModelScope and
        // carry on.
        scope.cancelChildren()
    }

    /** The day's preview player, for the fragment's player view. */
    val playerHolder get() = playerDelegate

    /** The paywall's kind once the server named it. */
    val popupKindOrNull: String? get() = if (::popupKind.isInitialized) popupKind else null

    /** The day is loaded at the start; a view made again shows it anew. */
    fun getChallengeDay() {
        // Does nothing before the first load has finished.
        challengeDayEntity?.let { setState { copy(selectedChallengeDay = it) } }
    }

    fun loadLesson() = loadLessonDetails()

    fun onRestartClicked() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { RestartClickCoroutine(this@ChallengeDayViewModel) }
    }

    fun onZenviZoClicked() {
        viewModelScope.launch { ZenviZoClickCoroutine(this@ChallengeDayViewModel) }
    }

    /**
     * Follows the same popup-kind choice as onPopupActionClicked, including resetting the player.
     */
    fun onSubscribeClicked() = onPopupActionClicked()

    companion object
}
