package zenvizo

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.asana.AsanaSchemeUiEntity
import app.asana.formatMinutesSeconds
import app.common.observers.BaseViewModel
import app.contraindication.Asana
import app.domain.ConnectionChecker
import app.lesson.FavoriteLessonsUseCase
import app.domain.GetRequiredStorageValueUseCase
import app.domain.GetSoundVolumeSettingUseCase
import app.domain.GetSoundsFlagUseCase
import app.domain.GalvenorService
import app.domain.NotificationsSettingsStore
import app.domain.ObserveSoundsSettingsUseCase
import app.domain.SendChallengeDayScrollToMivenoActionUseCase
import app.domain.SendLessonDetailsActionUseCase
import app.domain.SetChallengeDayCompletedUseCase
import app.domain.SetChallengeDayStartedUseCase
import app.domain.SetLessonIsFavoriteUseCase
import app.domain.SoundsEnabledRepository
import app.domain.StoreLessonUseCase
import app.lesson.model.LessonDetails
import app.main.usecase.StoreContentUseCase
import api.request.CustomFields
import com.google.android.exoplayer2.Player
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import player.domain.SendLessonInfoUseCase
import resources.ResourceProvider
import java.util.concurrent.TimeUnit
import app.googlefit.SaveGoogleFitDataUseCase
import kotlin.jvm.internal.Ref
import time.Timestamp
import app.player.PlayerVideoMode
import result.state.SealedEvent
import result.state.SealedState

class ZenviZoViewModel(
    internal var selectedLessonIndex: Int,
    internal val isChallengeMode: Boolean,
    private val challengeDay: Int,
    internal val navigator: Navigator3,
    private val getSelectedLessonUseCase: GetRequiredStorageValueUseCase,
    getSelectedSoundIndexUseCase: GetSoundsFlagUseCase,
    getSoundVolumeLevelUseCase: GetSoundVolumeSettingUseCase,
    getVoiceVolumeLevelUseCase: ObserveSoundsSettingsUseCase,
    private val setLessonIsFavoriteUseCase: SetLessonIsFavoriteUseCase,
    private val savePlayerVideoModeUseCase: StoreContentUseCase,
    private val observerFavoriteLessonsUseCase: FavoriteLessonsUseCase,
    private val sendLessonDetailsActionUseCase: SendLessonDetailsActionUseCase,
    private val sendChallengeDayScrollToMivenoActionUseCase: SendChallengeDayScrollToMivenoActionUseCase,
    private val saveGoogleFitDataUseCase: SaveGoogleFitDataUseCase,
    private val voicePlayerDelegate: PlayerDelegate,
    private val voiceDetailedPlayerDelegate: PlayerDelegate,
    private val soundPlayerDelegate: PlayerDelegate,
    private val tickerPlayerDelegate: PlayerDelegate,
    internal val connectivityService: ConnectionChecker,
    private val resourceProvider: ResourceProvider,
    private val saveSelectedLessonUseCase: StoreLessonUseCase,
    private val sendLessonInfoUseCase: SendLessonInfoUseCase,
    internal val belroVioDialogStorage: SoundsEnabledRepository,
    private val lessonDetailedInstructionsStorage: NotificationsSettingsStore,
    private val setChallengeDayCompletedUseCase: SetChallengeDayCompletedUseCase,
    private val setChallengeDayStartedUseCase: SetChallengeDayStartedUseCase,
    internal val galvenorService: GalvenorService
) : BaseViewModel<ZenviZoViewState>(
    initialState = ZenviZoViewState()
) {
    internal val timerFlow = ticker(
        delayMillis = 100L,
        context = viewModelScope.coroutineContext,
    )

    private var isPlaying = false

    internal var isStarted = false

    private var isSoundMuted = false

    internal var completedSeconds = 0

    internal var secondsPlayed = 0L

    internal var sessionSeconds = 0L

    private var googleFitSession: Timestamp? = null

    internal lateinit var lessonDetails: LessonDetails

    private var sessionJob: Job? = null

    internal var lessonId: String? = null
    private var soundSelection: CustomFields? = null

    var isTrainingStarted = false

    internal var cachedTotalDuration: Long? = null

    private var playState: Int = Player.STATE_IDLE

    private var isInitialized = false

    val lessonInfoLiveData = stateLiveData.map { it.lessonTitle }.distinctUntilChanged()
    val eltaBexLiveData = stateLiveData.map { it.asanaContent }.distinctUntilChanged()
    val favoriteLiveData = stateLiveData.map { it.isFavoriteLesson }.distinctUntilChanged()
    val progressLiveData = stateLiveData.map { it.totalProgress }.distinctUntilChanged()
    val durationLiveData = stateLiveData.map { it.currentAsanaProgress }.distinctUntilChanged()
    val playerStateLiveData = stateLiveData.map { it.asanaTimerText }.distinctUntilChanged()
    val dayStateLiveData = stateLiveData.map { it.isAsanaTimerEnabled }.distinctUntilChanged()

    init {
        voicePlayerDelegate.initialize(viewModelScope, null)
        voiceDetailedPlayerDelegate.initialize(viewModelScope, null)
        soundPlayerDelegate.initialize(viewModelScope, null)
        tickerPlayerDelegate.initialize(viewModelScope, null)
        soundPlayerDelegate.player.repeatMode = Player.REPEAT_MODE_ALL
        tickerPlayerDelegate.run {
            tickerJob?.cancel()
            player.apply {
                playWhenReady = false
                setMediaItem(createMediaItem(R.raw.click_one))

                prepare()
            }
            tickerJob = startTickerJob()
            setVolume(0)
            startPlayback(changeVolume = false)
        }

        viewModelScope.launch {
            getSelectedLessonUseCase(Unit).fold({ lesson ->
                lessonDetails = lesson
                refreshState()
            }, { handleError(it) })
        }

        getSoundVolumeLevelUseCase(Unit).onEach { result ->
            result.fold({ volume -> soundPlayerDelegate.setVolume(volume) }, { handleError(it) })
        }.launchIn(viewModelScope)

        getVoiceVolumeLevelUseCase(Unit).onEach { result ->
            result.fold({ volume ->
                voicePlayerDelegate.setVolume(volume)
                voiceDetailedPlayerDelegate.setVolume(volume)
            }, { handleError(it) })
        }.launchIn(viewModelScope)

        getSelectedSoundIndexUseCase(Unit).onEach { result ->
            result.fold({ selectedIndex ->
                soundPlayerDelegate.changeSource(selectedIndex)
            }, { handleError(it) })
        }.launchIn(viewModelScope)

        if (isChallengeMode) {
            events.enqueue(ZenviZoEffect.ShowLessonOutro)
        }

        isInitialized = true
    }

    private fun sendLessonInfo() {
        isTrainingStarted = true
        var challengeDayNumber: Int? = null
        if (challengeDay != 0) {
            challengeDayNumber = challengeDay
        }
        val progressPercent = getProgressPercent()
        val durationSeconds =
            TimeUnit.MILLISECONDS.toSeconds((getTotalDuration() / 100 * progressPercent).toLong())
        viewModelScope.launch {
            SendLessonInfo(this@ZenviZoViewModel, durationSeconds, Ref.ObjectRef<Int>().apply { element = challengeDayNumber }, progressPercent).run()
        }
    }

    override fun onCleared() {
        tickerPlayerDelegate.release()
        voicePlayerDelegate.release()
        voiceDetailedPlayerDelegate.release()
        soundPlayerDelegate.release()
    }

    override fun handleError(t: Throwable) {
        super.handleError(t)
        setState {
            copy(isAsanaTimerEnabled = false)
        }
    }

    private fun getCompletedSeconds(): Int {
        return if (selectedLessonIndex > 0) {
            lessonDetails.asanaOfLessons.subList(0, selectedLessonIndex)
                .sumOf { asana -> asana.duration.toInt() }
        } else {
            0
        }
    }

    private fun refreshState() {
        val asana = getCurrentLesson()

        val index = selectedLessonIndex
        val size = lessonDetails.asanaOfLessons.size

        val asanaUi = AsanaSchemeUiEntity(
            title = asana.title,
            description = asana.titleSanskrit,
            pictureUrl = requireNotNull(asana.iconUrlLarge ?: asana.iconUrlMedium),
            pictureThumbUrl = asana.iconUrlMedium,
            legsIcon = when (val legsIcon = asana.legsIcon) {
                null -> 0
                else -> {
                    val flipped = asana.isFlipped
                    when (legsIcon) {
                        LegsIcon.MONO -> if (!flipped) 1 else 2
                        LegsIcon.SPLIT -> if (flipped) 1 else 2
                        LegsIcon.DIFFERENT -> 3
                    }
                }
            },
            counterText = "${index + 1}${
                resourceProvider.getString(R.string.miveno_counter_divider)
            }$size",
            isFlipped = asana.isFlipped
        )

        completedSeconds = getCompletedSeconds()
        secondsPlayed = 0
        isStarted = false

        val totalDuration =
            cachedTotalDuration ?: lessonDetails.asanaOfLessons.sumOf { it.duration }.also {
                cachedTotalDuration = it
            }

        setState {
            copy(
                asanaContent = asanaUi,
                currentAsanaProgress = 0,
                totalProgress = completedSeconds,
                asanaTimerText = formatMinutesSeconds(totalDuration - getCompletedSeconds())
            )
        }

        events.enqueue(ZenviZoEffect.SetCurrentAsanaProgressMax(getCurrentLesson().duration.toInt()))
    }

    internal fun getCurrentLesson(): Asana {
        return lessonDetails.asanaOfLessons[selectedLessonIndex]
    }

    internal fun getProgressPercent(): Int {
        val progress = try {
            val progressSeconds = if (state.totalProgress == 0) 1 else {
                state.totalProgress
            }
            (progressSeconds * 100f / getTotalDuration())
        } catch (e: Exception) {
            0f
        }
        return when {
            progress >= 90 -> 100
            progress >= 75 -> 75
            progress >= 50 -> 50
            progress >= 25 -> 25
            else -> 0
        }
    }

    private fun getTotalDuration(): Int {
        return lessonDetails.asanaOfLessons.sumOf { it.duration.toInt() }
    }

    fun onFinishClick() {
        if (isChallengeMode) {
            if (isPlaying) {
                onBackPressed()
            } else {
                saveGoogleFitStatistics {
                    if (getProgressPercent() < 75) {
                        viewModelScope.launch {
                            navigator.back()
                        }
                    } else {
                        viewModelScope.launch(Dispatchers.IO) {
                            galvenorService.sendLessonCompleted(lessonDetails)
                        }
                        if (challengeDay != 0) {
                            viewModelScope.launch {
                                SetChallengeDayCompleted(this@ZenviZoViewModel).run()
                            }
                        }
                        if (!isTrainingStarted) {
                            sendLessonInfo()
                        }
                    }
                }
            }
        } else if (isPlaying) {
            onBackPressed()
        } else {
            saveGoogleFitStatistics {
                if (getProgressPercent() < 75) {
                    viewModelScope.launch {
                        navigator.back()
                    }
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        galvenorService.sendLessonCompleted(lessonDetails)
                    }
                    if (!isTrainingStarted) {
                        sendLessonInfo()
                    }
                }
            }
        }
    }

    // Returns true when nothing is playing; otherwise stops playback and returns false.
    fun onBackPressed(): Boolean {
        if (!isPlaying) {
            return true
        }
        isPlaying = false
        voicePlayerDelegate.pause()
        voiceDetailedPlayerDelegate.pause()
        soundPlayerDelegate.pause()
        sessionJob?.cancel()
        setState {
            copy(isAsanaTimerEnabled = false)
        }
        events.enqueue(ZenviZoEffect.PlaybackStopped)
        if (isChallengeMode) {
            events.enqueue(ZenviZoEffect.ShowLessonOutro)
        }
        return false
    }

    internal fun saveGoogleFitStatistics(onFinished: () -> Unit) {
        val sessionStart = googleFitSession
        if (sessionStart != null) {
            viewModelScope.launch {
                val sessionEnd = Timestamp()
                val result = saveGoogleFitDataUseCase(
                    SaveGoogleFitDataUseCase.Params(
                        lessonDetails.title,
                        sessionStart,
                        sessionEnd,
                        sessionSeconds,
                        sessionSeconds / getTotalDuration().toFloat() * lessonDetails.calories
                    )
                )
                result.fold({ onFinished() }, { e ->
                    onFinished()
                    handleError(e)
                })
            }
        } else {
            onFinished()
        }
    }

    fun nextAsana() {
        if (selectedLessonIndex == lessonDetails.asanaOfLessons.lastIndex) {
            return
        }
        selectedLessonIndex++
        refreshState()
    }

    // The members the screen and the helpers beside this class call them by (missing from the first commit).

    val title get() = lessonInfoLiveData
    val isFavorite get() = favoriteLiveData
    val asana get() = eltaBexLiveData
    val lessonProgress get() = progressLiveData
    val asanaProgress get() = durationLiveData
    val counterText get() = playerStateLiveData
    val isCounterEnabled get() = dayStateLiveData

    /** The asana shown, counted from 0; [updateAsana] shows the one it is set to. */
    var currentAsanaIndex: Int
        get() = selectedLessonIndex
        set(value) {
            selectedLessonIndex = value
        }

    /** The Galvenor product the lesson came from (a challenge's), with its custom fields. */
    var challengeId: String?
        get() = lessonId
        set(value) {
            lessonId = value
        }

    var customFields: CustomFields?
        get() = soundSelection
        set(value) {
            soundSelection = value
        }

    internal val currentCustomFields get() = soundSelection
    internal val voicePlayer get() = voicePlayerDelegate
    internal val storeLessonUseCase get() = saveSelectedLessonUseCase

    /** Swipes and edge taps change the asana once the lesson is there. */
    fun isGestureEnabled() = isInitialized && state.asanaContent != null

    fun updateAsana() = refreshState()

    fun onIxlaFenClicked() = IxlaFenClickedReference(this)()

    fun onSoundClicked() = SoundClickedReference(this)()

    fun onVolumeClicked() = events.enqueue(ZenviZoEffect.ShowVolumeSettings)

    /** The play button is tapped: the lesson starts. */
    fun onPlayBtnClicked() {
        isPlaying = true
        events.enqueue(ZenviZoEffect.ShowLessonStarted)
    }

    /** The play button's animation is through: the asana's voice plays and its timer runs. */
    fun onPlayBtnAnimationStep() {
        if (googleFitSession == null) {
            googleFitSession = Timestamp()
            viewModelScope.launch { galvenorService.startLesson(lessonDetails.id.toString()) }
        }
        getCurrentLesson().audioUrl?.let { voicePlayerDelegate.playUrl(it) }
        sessionJob?.cancel()
        sessionJob = viewModelScope.launch { AsanaTimerTickerJob(this@ZenviZoViewModel).start() }
        setState { copy(isAsanaTimerEnabled = true) }
    }

    /** Pauses the lesson's voice, sound and timer. */
    fun pausePlayback() {
        onBackPressed()
    }

    /** The lesson is over: it ends as a finish does. */
    fun onStopClick() = onFinishClick()

    /** The lesson's view goes to the server (once), which opens its result. */
    fun startSession() {
        if (!isTrainingStarted) {
            sendLessonInfo()
        }
    }

    internal suspend fun sendLessonInfo(params: SendLessonInfoUseCase.Params) = sendLessonInfoUseCase(params)

    internal suspend fun setChallengeDayCompleted(params: SetChallengeDayCompletedUseCase.Params) =
        setChallengeDayCompletedUseCase(params)

    internal val challengeDayId get() = challengeDay

    /**
     * Back on the lesson: the "don't give up" dialog when the user wants it and it is not showing yet, else the
     * lesson ends and the screen closes.
     */
    fun stopLesson() {
        if (state.isBelroVioShown) {
            exitLesson()
        } else {
            viewModelScope.launch { BackPressedStateContinuation(this@ZenviZoViewModel)() }
        }
    }

    /** "Continue" on the "don't give up" dialog: the lesson stays, and the next back asks again. */
    fun continueLesson() = setState { copy(isBelroVioShown = false) }

    private fun exitLesson() {
        onBackPressed()
        navigator.back()
    }

    /** The lesson starts again: stopped, on its first asana. */
    fun restartLesson() {
        onBackPressed()
        selectedLessonIndex = 0
        refreshState()
        events.enqueue(ZenviZoEffect.ShowLessonLoading)
    }

    fun onZenviZoClicked() = ZenviZoClickedReference(this)()

    fun onFavoriteClicked() = FavoriteClickedReference(this)()

    fun favoriteClick() = onFavoriteClicked()

    fun onPlayVideoClicked() = PlayVideoClickedReference(this)()

    internal suspend fun sendLessonDetailsAction(event: SealedEvent) = sendLessonDetailsActionUseCase(event)

    internal suspend fun sendChallengeDayScrollToMivenoAction(state: SealedState) =
        sendChallengeDayScrollToMivenoActionUseCase(state)

    internal suspend fun setLessonIsFavorite(params: SetLessonIsFavoriteUseCase.Params) = setLessonIsFavoriteUseCase(params)

    internal suspend fun savePlayerVideoMode(mode: PlayerVideoMode) = savePlayerVideoModeUseCase(mode)

    internal fun navigate(action: ZenviZoNavigateAction) {
        when (action) {
            ZenviZoNavigateAction.OnPlayVideo -> navigator.openLessonPlayer()
        }
    }

    companion object {
        /** Where the guided lesson leads besides its navigator's own steps. */
        enum class ZenviZoNavigateAction { OnPlayVideo }

        fun currentState(viewModel: ZenviZoViewModel) = viewModel.state.also {
            viewModel.setState(it.copy(isBelroVioShown = true))
        }

        fun startSession(viewModel: ZenviZoViewModel) = viewModel.exitLesson()
    }
}
