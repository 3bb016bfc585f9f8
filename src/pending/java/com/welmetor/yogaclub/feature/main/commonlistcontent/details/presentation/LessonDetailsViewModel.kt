package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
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
import loading.LoadingState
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
import uimodel.ExerciseUiEntity
import ui.lessondetails.LessonDetailsUiEntity
import usecaseext.executeOnBackground
import player.download.VideoDownloadDelegate
import lessondetails2.LessonDetailsViewState

class LessonDetailsViewModel(
    private val lessonGroupName: String,
    selectedLessonId: Int,
    private val navigator: LessonDetailsNavigator,
    internal val getLessonDetailsUserStory: GetLessonDetailsUserStory,
    internal val saveSelectedLessonUseCase: StoreLessonUseCase,
    internal val savePlayerVideoModeUseCase: StoreContentUseCase,
    internal val setLessonIsFavoriteUseCase: SetLessonIsFavoriteUseCase,
    private val observerFavoriteLessonsUseCase: FavoriteLessonsUseCase,
    internal val setLessonViewedUseCase: SetLessonViewedUseCase,
    private val receiveLessonDetailsActionUseCase: LessonDetailsBehaviorUseCase,
    private val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    private val onPurchaseCompletedUseCase: ObserveSubscriptionsUseCase,
    private val videoDownloadDelegate: VideoDownloadDelegate,
    private val playerDelegate: PlayerDelegate,
    private val connectivityService: ConnectionChecker,
    private val resourceProvider: ResourceProvider,
    internal val availableSubscriptionsRepository: SubscriptionsRemoteSource

) : BaseViewModel<LessonDetailsViewState>(LessonDetailsViewState(lessonGroupName)), LifecycleObserver {

    private var lessonCards = ArrayList<LessonDetailsUiEntity>()
    private val job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    lateinit var popupKind: String
    private var endPromptShown = false

    @Volatile
    internal var isSyviRixUnlocked: Boolean = false

    val contentState = Transformations.distinctUntilChanged(Transformations.map(stateLiveData, ContentSelector()))
    val lessonState = Transformations.distinctUntilChanged(Transformations.map(stateLiveData, LessonSelector()))
    val errorState = Transformations.distinctUntilChanged(Transformations.map(stateLiveData, ErrorSelector()))
    val loadingState = Transformations.distinctUntilChanged(Transformations.map(stateLiveData, LoadingSelector()))
    val listState = Transformations.distinctUntilChanged(Transformations.map(stateLiveData, ListSelector()))
    val previewState = Transformations.distinctUntilChanged(Transformations.map(stateLiveData, PreviewSelector()))
    val progressState = Transformations.distinctUntilChanged(Transformations.map(stateLiveData, ProgressSelector()))

    private var selectedLessonId: Int = selectedLessonId
    private var lessons: List<LessonDetails> = emptyList()

    init {
        playerDelegate.initialize(viewModelScope, ::onPlayerEvent)
        videoDownloadDelegate.attach(
            viewModelScope = viewModelScope,
            actionListener = LessonDownloadStateListener(this),
            downloadId = null
        )
        playerDelegate.setVolume(0)
        observeLessonActions()
        loadLessonDetails()
    }

    private fun onPlayerEvent(playerState: PlayerDelegate.PlayerState) {
        if (playerState.playbackState == 3 && !endPromptShown) {
            events.enqueue(LessonDetailsAction.SwitchPreviewMode(true))
            endPromptShown = true

        }
    }

    internal fun onLessonsLoaded(lessons: List<LessonDetails>) {
        if (lessons.isNotEmpty()) {
            this.lessons = lessons
            val lessonItems = lessons.map { lesson ->
                // The link text replaces the link itself when present
                val link = lesson.link?.let {
                    SpannableString(lesson.linkText ?: it).apply {
                        setSpan(UnderlineSpan(), 0, length, 0)
                    }
                }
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
                LessonDetailsUiEntity(
                    lesson.id,
                    lesson.title,
                    lesson.subtitle,
                    lesson.durationMinutes,
                    resourceProvider.getQuantityString(R.plurals.miveno_plurals, lesson.mivenoCount, lesson.mivenoCount),
                    resourceProvider.getQuantityString(R.plurals.points_plurals, lesson.points, lesson.points),
                    resourceProvider.getString(R.string.kcal, lesson.calories),
                    lesson.imageUrl,
                    link,
                    lesson.description,
                    lesson.isViewed,
                    rewards,
                    RewardProgressUiEntity(rewardValues, rewardValues.sum(), rewardColors),
                    lesson.exercises.map { exercise ->
                        ExerciseUiEntity(
                            exercise.id,
                            exercise.name,
                            exercise.description,
                            exercise.imageUrl,
                            exercise.previewUrl,
                            exercise.imageUrl
                        )
                    },
                    lesson.isDownloadable,
                    lesson.hasMusic
                )
            }
            lessonCards = lessonItems.toMutableList() as ArrayList<LessonDetailsUiEntity>
            val durationFilters = lessons.map { lesson ->
                FilterChipUiEntity(
                    lesson.durationMinutes,
                    resourceProvider.getString(R.string.minutes_formatted, lesson.durationMinutes),
                    !isSyviRixUnlocked && lesson.isFree
                )
            }.sortedBy { it.minutes }
            var selectedLesson = lessonCards[0]
            // Without a requested lesson, the first lesson of at least 30 minutes is selected
            val selectedIndex = if (selectedLessonId != -1) {
                lessonCards.indexOfFirst { it.lessonId == selectedLessonId }
            } else {
                lessonCards.indexOfFirst { it.duration >= 30 }.takeIf { it > -1 } ?: 0
            }
            if (selectedIndex != -1) {
                selectedLesson = lessonCards[selectedIndex]
                durationFilters.first { it.minutes == selectedLesson.duration }.isSelected = true
                durationFilters[selectedIndex].isSelected = true
            }
            setState(
                currentState().copy(
                    lessons = durationFilters,
                    loadingState = LoadingState.Success(Unit)
                )
            )
            selectLesson(selectedLesson)
            events.enqueue(LessonDetailsAction.ScrollToPosition(max(0, selectedIndex)))
            observerFavoriteLessonsUseCase.observeBehavior(Unit)
                .distinctUntilChanged()
                .onEach { favoriteLessonIds ->
                    val selected = currentState().selectedLessonDetailUiEntity ?: return@onEach
                    setState(currentState().copy(isLessonFavorite = favoriteLessonIds.contains(selected.lessonId)))
                }
                .launchIn(viewModelScope)
            onPurchaseCompletedUseCase.observeBehavior(Unit)
                .onEach { purchaseResult ->
                    purchaseResult.fold({ isPurchased ->
                        if (isPurchased) {
                            loadLessonDetails()
                        }
                    }, { })
                }
                .launchIn(viewModelScope)
        } else {
            events.enqueue(LessonDetailsAction.ShowError(resourceProvider.getText(R.string.something_went_wrong)))
            navigator.close()
        }
    }

    override fun onCleared() {
        job.cancel()
        playerDelegate.release()
        videoDownloadDelegate.detach()
    }

    fun selectLesson(lessonDetails: LessonDetailsUiEntity) {
        if (endPromptShown) {
            events.enqueue(LessonDetailsAction.SwitchPreviewMode(false))
        }
        endPromptShown = false
        playerDelegate.stop()
        val downloadState = videoDownloadDelegate.getDownloadState(lessonDetails.lessonId)
        val copyLessonDetails = lessonDetails.copyWithDownloaded(downloadState is DownloadState.Downloaded)
        if (downloadState is DownloadState.InProgress) {
            videoDownloadDelegate.removeDownload(copyLessonDetails.lessonId)
        }
        videoDownloadDelegate.trackedDownloadId = copyLessonDetails.lessonId
        val buttonState = if (!lessonDetails.isPaid) {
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
                videoTitle = copyLessonDetails.title,
                selectedLessonDetailUiEntity = copyLessonDetails,
                isLessonFavorite = copyLessonDetails.isFavorite,
                buttonState = buttonState,
                downloadState = downloadState
            )
        )
        if (!getSelectedLesson().isFree && !isSyviRixUnlocked) {
            getSelectedLesson().externalLinkUrl?.let {
                playerDelegate.playUrl(it)
            }
        }
    }

    private fun getSelectedLesson(): LessonDetails {
        val selected = requireNotNull(currentState().selectedLessonDetailUiEntity)
        return lessons.first { lesson -> lesson.id == selected.lessonId }
    }

    private fun loadLessonDetails() {
        setState(
            currentState().copy(
                lessons = List(9) {
                    SelectAllItem()
                },
                loadingState = LoadingState.Loading
            )
        )
        viewModelScope.launch {
            isSyviRixAvailableUserStory.executeOnBackground(Unit)
            isSyviRixAvailableUserStory
                .executeOnBackground(Unit)
                .fold(
                    DownloadFlagHandler(this@LessonDetailsViewModel),
                    DownloadErrorHandler(this@LessonDetailsViewModel)
                )
        }
    }

    private fun observeLessonActions() {
        receiveLessonDetailsActionUseCase.observeBehavior(Unit)
            .onEach { }
            .launchIn(scope)
    }

    fun closeScreen() {
        playerDelegate.stop()
        navigator.close()
    }

    fun onPlayClicked() {
        when (currentState().buttonState) {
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
        playerDelegate.stop()
        when (popupKind) {
            "triple" -> navigator.showTriple()
            "double" -> navigator.showDouble()
            "gift" -> navigator.showDouble()
        }
    }

    private fun playLesson() {
        val selectedLessonDetailUiEntity = currentState().selectedLessonDetailUiEntity

        val hasStream = !(selectedLessonDetailUiEntity == null || !selectedLessonDetailUiEntity.isDownloaded)

        if (!connectivityService.isConnected() && !hasStream) {
            events.enqueue(ErrorMessageEvent(R.string.error_offline_video_playing))
        } else if (!hasStream && getSelectedLesson().externalLinkUrl == null) {
            events.enqueue(
                ErrorMessageEvent(
                    resourceProvider.getString(
                        R.string.error_no_lesson_stream_url,
                        getSelectedLesson().title
                    )
                )
            )
        } else {
            viewModelScope.launch {
                playerDelegate.playUrl(getSelectedLesson().hlsStreamUrl ?: "")
            }
        }
    }

    fun setLessonFavorite(lessonId: Int, isFavorite: Boolean) {
        val index = lessonCards.indexOfFirst { it.lessonId == lessonId }
        if (index != -1) lessonCards[index] = lessonCards[index].copyWithDownloaded(isFavorite)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        observeLessonActions()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        job.cancelChildren()
    }

    companion object
}
