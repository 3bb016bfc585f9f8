/*
 * Drives a lesson details screen: it loads a group's lessons and turns each into a card and a
 * duration chip, selects one, and publishes the result through a single state object that several
 * LiveData views slice up. Construction starts a muted preview player, attaches the download
 * tracker, begins observing lesson actions and starts loading. When loading succeeds,
 * onLessonsLoaded builds cards, selects a lesson and starts collecting favorites and subscription
 * updates. selectLesson decides the play, buy or gift button from the gifted flag and
 * isSyviRixUnlocked, and onPlayClicked then either opens a purchase screen chosen by popupKind or
 * starts playback. Action observation runs in a private scope that is restarted on start and
 * cancelled on stop.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import ui.items.FilterItem
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import feature.subscriptions.domain.SubscriptionsRemoteSource
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import app.domain.ConnectionChecker
import app.domain.SetLessonIsFavoriteUseCase
import app.domain.StoreLessonUseCase
import app.downloads.DownloadState
import ui.events.ErrorMessageEvent
import app.lesson.FavoriteLessonsUseCase
import formatters.THOUSAND_SPACE_FORMATTER
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.max
import app.lesson.model.LessonDetails
import app.lesson.usecase.GetLessonDetailsUserStory
import app.lesson.usecase.LessonDetailsBehaviorUseCase
import app.lesson.usecase.SetLessonViewedUseCase
import fetch.FetchState
import navigation.LessonDetailsNavigator
import app.main.usecase.StoreContentUseCase
import resources.ResourceProvider
import app.subscriptions.IsSyviRixAvailableUserStory
import app.subscriptions.ObserveSubscriptionsUseCase
import ui.items.FilterChipUiEntity
import ui.items.RewardProgressUiEntity
import ui.items.RewardUiEntity
import ui.items.SelectAllItem
import uimodel.ButtonState
import ui.lessondetails.LessonAsana
import ui.lessondetails.LessonDetailsUiEntity
import lessondetails2.ObserveFavoriteLessonsCoroutine
import lessondetails2.ObserveSubscriptionsCoroutine
import lessondetails2.LoadLessonDetailsCoroutine
import lessondetails2.PopupKindLoader
import lessondetails2.SetLessonFavoriteCoroutine
import lessondetails2.ZenviZoClickedCoroutine
import lessondetails2.storeSelectedLesson
import player.download.VideoDownloadDelegate
import lessondetails2.LessonDetailsViewState

class LessonDetailsViewModel(
    internal val lessonGroupName: String,
    selectedLessonId: Int,
    internal val navigator: LessonDetailsNavigator,
    internal val getLessonDetailsUserStory: GetLessonDetailsUserStory,
    internal val saveSelectedLessonUseCase: StoreLessonUseCase,
    internal val savePlayerVideoModeUseCase: StoreContentUseCase,
    internal val setLessonIsFavoriteUseCase: SetLessonIsFavoriteUseCase,
    private val observerFavoriteLessonsUseCase: FavoriteLessonsUseCase,
    internal val setLessonViewedUseCase: SetLessonViewedUseCase,
    private val receiveLessonDetailsActionUseCase: LessonDetailsBehaviorUseCase,
    private val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    private val onPurchaseCompletedUseCase: ObserveSubscriptionsUseCase,
    val videoDownloadDelegate: VideoDownloadDelegate,
    internal val playerDelegate: PlayerDelegate,
    internal val connectivityService: ConnectionChecker,
    internal val resourceProvider: ResourceProvider,
    internal val availableSubscriptionsRepository: SubscriptionsRemoteSource

) : BaseViewModel<LessonDetailsViewState>(LessonDetailsViewState(lessonGroupName)), LifecycleObserver {

    /**
     * Cards are kept in the same order as lessons, so an index found here is also the list
     * position used for scrolling.
     */
    internal var lessonCards = ArrayList<LessonDetailsUiEntity>()
    /**
     * SupervisorJob keeps a failing child from cancelling its siblings; only children are
     * cancelled on stop, and the job itself is cancelled in onCleared.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Read by onPlayClicked and onPopupConfirmed: "triple" opens the triple screen, while "double"
     * and "gift" both open the double screen; null or any other value opens nothing.
     */
    var popupKind: String? = null
    /**
     * Set once the preview player reports playback state 3, so the preview-mode switch is sent at
     * most once per selected lesson; selectLesson resets it.
     */
    private var endPromptShown = false

    /**
     * Volatile makes a write on one thread visible to later reads on another; the flag feeds both
     * the chip flags and the button state.
     */
    @Volatile
    internal var isSyviRixUnlocked: Boolean = false

    /**
     * Each stream maps the whole state through a selector and, because of distinctUntilChanged,
     * emits only when that slice actually changes, so observers are not refreshed by unrelated
     * state updates.
     */
    val contentState = stateLiveData.map(ContentSelector<LessonDetailsViewState, String>()::apply).distinctUntilChanged()
    val lessonState = stateLiveData.map(LessonSelector<LessonDetailsViewState, LessonDetailsUiEntity?>()::apply).distinctUntilChanged()
    val errorState = stateLiveData.map(ErrorSelector<LessonDetailsViewState, List<FilterItem>>()::apply).distinctUntilChanged()
    val loadingState = stateLiveData.map(LoadingSelector<LessonDetailsViewState, FetchState<Unit>>()::apply).distinctUntilChanged()
    val listState = stateLiveData.map(ListSelector<LessonDetailsViewState, Boolean>()::apply).distinctUntilChanged()
    val previewState = stateLiveData.map(PreviewSelector<LessonDetailsViewState, DownloadState>()::apply).distinctUntilChanged()
    val progressState = stateLiveData.map(ProgressSelector<LessonDetailsViewState, ButtonState?>()::apply).distinctUntilChanged()

    /**
     * A value of -1 means no lesson was requested, which makes onLessonsLoaded fall back to a
     * duration-based choice.
     */
    internal var selectedLessonId: Int = selectedLessonId
    internal var lessons: List<LessonDetails> = emptyList()

    init {
        // The delegate must be initialized with its scope and callback before the volume call, so
        // the preview starts muted.
        playerDelegate.initialize(viewModelScope, ::onPlayerEvent)
        videoDownloadDelegate.attach(
            scope = viewModelScope,
            downloadStateListener = LessonDownloadStateListener(this),
            onDownloadFailed = null
        )
        playerDelegate.setVolume(0)
        // Action observation starts here, and onStart restarts it after cancelling any earlier
        // collector, so only one collector runs at a time.
        observeLessonActions()
        loadLessonDetails()
    }

    private fun onPlayerEvent(playerState: PlayerDelegate.PlayerState) {
        // Both conditions are needed so repeated state-3 reports for the same lesson enqueue only
        // one SwitchPreviewMode(true).
        if (playerState.playbackState == 3 && !endPromptShown) {
            events.enqueue(LessonDetailsAction.SwitchPreviewMode(true))
            endPromptShown = true

        }
    }

    /**
     * Called with the loaded lessons. An empty list shows a generic error and closes the screen;
     * otherwise it builds cards and chips, selects a lesson, scrolls to it and starts the
     * favorites and subscription collectors in viewModelScope.
     */
    internal fun onLessonsLoaded(lessons: List<LessonDetails>) {
        if (lessons.isNotEmpty()) {
            this.lessons = lessons
            val lessonItems = lessons.map { lesson ->
                // The link text replaces the link itself when present
                val link = lesson.externalLinkUrl?.let {
                    // The span runs from 0 to the full text length, so the whole title, or the URL
                    // when there is no title, is underlined.
                    SpannableString(lesson.externalLinkTitle ?: it).apply {
                        setSpan(UnderlineSpan(), 0, length, 0)
                    }
                }
                // Six rewards in a fixed order, each pairing a label, a value formatted with
                // THOUSAND_SPACE_FORMATTER and its matching color.
                val rewards = listOf(
                    RewardUiEntity(
                        resourceProvider.getString(R.string.flexibility),
                        THOUSAND_SPACE_FORMATTER.format(lesson.flexibility),
                        resourceProvider.getColor(R.color.lesson_reward_flexibility)
                    ),
                    RewardUiEntity(
                        resourceProvider.getString(R.string.stamina),
                        THOUSAND_SPACE_FORMATTER.format(lesson.endurance),
                        resourceProvider.getColor(R.color.lesson_reward_stamina)
                    ),
                    RewardUiEntity(
                        resourceProvider.getString(R.string.focus),
                        THOUSAND_SPACE_FORMATTER.format(lesson.concentration),
                        resourceProvider.getColor(R.color.lesson_reward_focus)
                    ),
                    RewardUiEntity(
                        resourceProvider.getString(R.string.strength),
                        THOUSAND_SPACE_FORMATTER.format(lesson.power),
                        resourceProvider.getColor(R.color.lesson_reward_strength)
                    ),
                    RewardUiEntity(
                        resourceProvider.getString(R.string.mobility),
                        THOUSAND_SPACE_FORMATTER.format(lesson.agility),
                        resourceProvider.getColor(R.color.lesson_reward_mobility)
                    ),
                    RewardUiEntity(
                        resourceProvider.getString(R.string.balance),
                        THOUSAND_SPACE_FORMATTER.format(lesson.balance),
                        resourceProvider.getColor(R.color.lesson_reward_balance)
                    )
                )
                // Values and colors follow the reward order, so entry i of each list describes the
                // same reward; the sum is the progress total, e.g. 10, 20, 0, 5, 5, 10 gives 50.
                val rewardValues = listOf(
                    lesson.flexibility,
                    lesson.endurance,
                    lesson.concentration,
                    lesson.power,
                    lesson.agility,
                    lesson.balance
                )
                val rewardColors = listOf(
                    resourceProvider.getColor(R.color.lesson_reward_flexibility),
                    resourceProvider.getColor(R.color.lesson_reward_stamina),
                    resourceProvider.getColor(R.color.lesson_reward_focus),
                    resourceProvider.getColor(R.color.lesson_reward_strength),
                    resourceProvider.getColor(R.color.lesson_reward_mobility),
                    resourceProvider.getColor(R.color.lesson_reward_balance)
                )
                // Each plural is looked up and formatted with the same count, so a count of 1 uses
                // the singular form and shows "1".
                LessonDetailsUiEntity(
                    lesson.id,
                    lesson.title,
                    lesson.description,
                    lesson.durationMinutes,
                    resourceProvider.getQuantityString(R.plurals.miveno_plurals, lesson.mivenoCounter, lesson.mivenoCounter),
                    resourceProvider.getQuantityString(R.plurals.points_plurals, lesson.total, lesson.total),
                    resourceProvider.getString(R.string.kcal, lesson.calories),
                    lesson.thumbnailMediumUrl,
                    link,
                    lesson.thumbnailOriginalUrl,
                    lesson.isFavorite,
                    rewards,
                    RewardProgressUiEntity(rewardValues, rewardValues.sum(), rewardColors),
                    lesson.asanaOfLessons.map { asana ->
                        LessonAsana(
                            asana.id,
                            asana.title,
                            asana.imageMediumUrl
                        )
                    },
                    lesson.isFree,
                    lesson.isDownloaded
                )
            }
            lessonCards = lessonItems.toMutableList() as ArrayList<LessonDetailsUiEntity>
            // One chip per lesson, with the duration in minutes as its id, sorted ascending; the
            // third argument is true only when isSyviRixUnlocked is false and the lesson is free.
            val durationFilters = lessons.map { lesson ->
                FilterChipUiEntity(
                    lesson.durationMinutes,
                    resourceProvider.getString(R.string.minutes_formatted, lesson.durationMinutes),
                    !isSyviRixUnlocked && lesson.isFree
                )
            }.sortedBy { it.id }
            // This default stays in place when a requested id is not found, because indexOfFirst
            // then yields -1.
            var selectedLesson = lessonCards[0]
            // Without a requested lesson, the first lesson of at least 30 minutes is selected
            val selectedIndex = if (selectedLessonId != -1) {
                lessonCards.indexOfFirst { it.id == selectedLessonId }
            } else {
                // Example: durations 15, 20, 45, 60 select index 2; if none reaches 30,
                // indexOfFirst returns -1 and the choice falls back to 0.
                lessonCards.indexOfFirst { it.durationMinutes >= 30 }.takeIf { it > -1 } ?: 0
            }
            if (selectedIndex != -1) {
                selectedLesson = lessonCards[selectedIndex]
                // The chips are built from the same lessons, so a chip with the selected duration
                // exists; with duplicate durations, only the first matching chip is checked.
                durationFilters.first { it.id == selectedLesson.durationMinutes }.isChecked = true
            }
            // Chips and the success state are stored first, because selectLesson copies
            // currentState() and would otherwise overwrite them.
            setState(
                currentState().copy(
                    lessonDurations = durationFilters,
                    fetchContentState = FetchState.Success(Unit)
                )
            )
            selectLesson(selectedLesson)
            // max turns the -1 of a missing requested id into position 0.
            events.enqueue(LessonDetailsAction.ScrollToPosition(max(0, selectedIndex)))
            // distinctUntilChanged skips repeated identical favorite lists, so the handler runs
            // only on real changes.
            observerFavoriteLessonsUseCase(Unit)
                .distinctUntilChanged()
                .onEach { favoriteLessons -> ObserveFavoriteLessonsCoroutine.run(this, favoriteLessons) }
                .launchIn(viewModelScope)
            onPurchaseCompletedUseCase(Unit)
                .onEach { purchaseResult -> ObserveSubscriptionsCoroutine.run(this, purchaseResult) }
                .launchIn(viewModelScope)
        } else {
            events.enqueue(LessonDetailsAction.ShowErrorMessage(resourceProvider.getString(R.string.something_went_wrong)))
            navigator.close()
        }
    }

    /**
     * The private scope's job is cancelled here, the player resources are released and the
     * download delegate is detached.
     */
    override fun onCleared() {
        job.cancel()
        playerDelegate.release()
        videoDownloadDelegate.detach()
    }

    /**
     * Resets the preview prompt, stops playback, merges the lesson's download state into a copy of
     * the card and stores the card, title, favorite flag, button state and download state together
     * in one setState.
     */
    fun selectLesson(lessonDetails: LessonDetailsUiEntity) {
        if (endPromptShown) {
            events.enqueue(LessonDetailsAction.SwitchPreviewMode(false))
        }
        endPromptShown = false
        playerDelegate.stop()
        val downloadState = videoDownloadDelegate.getDownloadState(lessonDetails.id)
        val copyLessonDetails = lessonDetails.copyWithDownloaded(downloadState is DownloadState.Downloaded)
        // Only a download that is still in progress is tracked; the tracked id is updated for
        // every selection.
        if (downloadState is DownloadState.InProgress) {
            videoDownloadDelegate.trackDownload(copyLessonDetails.id)
        }
        videoDownloadDelegate.trackedDownloadId = copyLessonDetails.id
        // Gifted lessons always get Gift. Otherwise isSyviRixUnlocked chooses between Play and
        // Buy; hasRewards is true for cards from onLessonsLoaded, which always carry six rewards.
        val buttonState = if (!lessonDetails.isGifted) {
            if (isSyviRixUnlocked) {
                ButtonState.Play(hasRewards = !lessonDetails.rewards.isEmpty())
            } else {
                ButtonState.Buy()
            }
        } else {
            ButtonState.Gift(hasRewards = !lessonDetails.rewards.isEmpty())
        }
        setState(
            currentState().copy(
                title = copyLessonDetails.title,
                selectedLessonDetailUiEntity = copyLessonDetails,
                isFavoriteLesson = copyLessonDetails.isFavorite,
                lessonAvailabilityState = buttonState,
                downloadState = downloadState
            )
        )
        // This must follow setState, because selectedLesson resolves the lesson from the card that
        // was just stored.
        if (!selectedLesson.isFree && !isSyviRixUnlocked) {
            selectedLesson.externalLinkUrl?.let {
                playerDelegate.playUrl(it)
            }
        }
    }

    /**
     * Throws if no card is selected, or if its id is not in lessons.
     */
    val selectedLesson: LessonDetails get() {
        val selected = requireNotNull(currentState().selectedLessonDetailUiEntity)
        return lessons.first { lesson -> lesson.id == selected.id }
    }

    /**
     * Shows nine placeholder chips and the Loading state before the request starts, so the chip
     * row has content while data loads.
     */
    internal fun loadLessonDetails() {
        setState(
            currentState().copy(
                lessonDurations = List(9) {
                    SelectAllItem()
                },
                fetchContentState = FetchState.Loading
            )
        )
        viewModelScope.launch {
            isSyviRixAvailableUserStory(Unit)
            // The result is folded into the two handler objects, which receive this view model and
            // carry on from there.
            isSyviRixAvailableUserStory
                .invoke(Unit)
                .fold(
                    DownloadFlagHandler(this@LessonDetailsViewModel),
                    DownloadErrorHandler(this@LessonDetailsViewModel)
                )
        }
    }

    /**
     * Collected in the private scope rather than viewModelScope, so onStop can stop the collection
     * without affecting other work.
     */
    private fun observeLessonActions() {
        receiveLessonDetailsActionUseCase(Unit)
            .onEach(ObserveActionsContinuation(this))
            .launchIn(scope)
    }

    fun closeScreen() {
        playerDelegate.stop()
        navigator.close()
    }

    /**
     * Buy opens a purchase screen chosen by popupKind; Gift and Play both start playback; any
     * other state, including none, does nothing.
     */
    fun onPlayClicked() {
        when (currentState().lessonAvailabilityState) {
            is ButtonState.Buy -> {
                when (popupKind) {
                    "triple" -> {
                        navigator.showTriple()
                    }
                    "double" -> {
                        navigator.showDouble()
                    }
                    "gift" -> {
                        navigator.showDouble()
                    }
                }
            }

            is ButtonState.Gift -> {
                playLesson()
            }

            is ButtonState.Play -> {
                playLesson()
            }
            else -> {

            }
        }
    }

    fun onPopupConfirmed() {
        // The preview is stopped before navigating, so it does not keep playing behind the
        // purchase screen.
        playerDelegate.stop()
        when (popupKind) {
            "triple" -> navigator.showTriple()
            "double" -> navigator.showDouble()
            "gift" -> navigator.showDouble()
        }
    }

    private fun playLesson() {
        val selectedLessonDetailUiEntity = currentState().selectedLessonDetailUiEntity

        // True only when a card is selected and it is marked downloaded.
        val hasStream = !(selectedLessonDetailUiEntity == null || !selectedLessonDetailUiEntity.isDownloaded)

        // Offline without a download gives an error; online without a download and without an HLS
        // URL gives an error naming the lesson; every other case opens the player.
        if (!connectivityService.isConnected() && !hasStream) {
            events.enqueue(ErrorMessageEvent(R.string.error_offline_video_playing))
        } else if (!hasStream && selectedLesson.hlsStreamUrl == null) {
            events.enqueue(
                ErrorMessageEvent(
                    resourceProvider.getString(
                        R.string.error_no_lesson_stream_url,
                        selectedLesson.title
                    )
                )
            )
        } else {
            viewModelScope.launch {
                // The preview is stopped and the player opened inside the callback that
                // storeSelectedLesson receives.
                storeSelectedLesson { playerDelegate.stop(); navigator.openLessonPlayer() }
            }
        }
    }

    fun setLessonFavorite(lessonId: Int, isFavorite: Boolean) {
        val index = lessonCards.indexOfFirst { it.id == lessonId }
        // A lessonId that matches no card is ignored; otherwise the card is replaced in place with
        // a copy made from the flag.
        if (index != -1) lessonCards[index] = lessonCards[index].copyWithDownloaded(isFavorite)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Cancelling first prevents a second collector from running next to the one started in
        // init or in an earlier onStart.
        job.cancelChildren()
        observeLessonActions()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        job.cancelChildren()
    }

    fun onFavoriteClicked() {
        // The new value is the opposite of the state's current favorite flag; selectedLesson
        // throws if nothing is selected.
        viewModelScope.launch { SetLessonFavoriteCoroutine.run(this@LessonDetailsViewModel, selectedLesson.id, !currentState().isFavoriteLesson) }
    }

    fun onSoundClicked() = events.enqueue(LessonDetailsAction.OpenSoundSettings)

    fun onZenviZoClicked() {
        viewModelScope.launch { ZenviZoClickedCoroutine.run(this@LessonDetailsViewModel) }
    }

    /**
     * Subscribing follows the same path as confirming the popup.
     */
    fun onSubscribeClicked() = onPopupConfirmed()

    suspend fun loadPopupViewKind() = PopupKindLoader.load(this)

    companion object
}
