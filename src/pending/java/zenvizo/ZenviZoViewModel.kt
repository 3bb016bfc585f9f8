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

class ZenviZoViewModel(
    private var selectedLessonIndex: Int,
    private val isChallengeMode: Boolean,
    private val challengeDay: Int,
    private val navigator: Navigator3,
    private val getSelectedLessonUseCase: GetRequiredStorageValueUseCase<LessonDetails>,
    getSelectedSoundIndexUseCase: GetSoundsFlagUseCase,
    getSoundVolumeLevelUseCase: GetSoundVolumeSettingUseCase,
    getVoiceVolumeLevelUseCase: ObserveSoundsSettingsUseCase,
    private val setLessonIsFavoriteUseCase: SetLessonIsFavoriteUseCase,
    private val savePlayerVideoModeUseCase: StoreContentUseCase<Boolean>,
    private val observerFavoriteLessonsUseCase: FavoriteLessonsUseCase,
    private val sendLessonDetailsActionUseCase: SendLessonDetailsActionUseCase,
    private val sendChallengeDayScrollToMivenoActionUseCase: SendChallengeDayScrollToMivenoActionUseCase,
    private val saveGoogleFitDataUseCase: SaveGoogleFitDataUseCase,
    private val voicePlayerDelegate: PlayerDelegate,
    private val voiceDetailedPlayerDelegate: PlayerDelegate,
    private val soundPlayerDelegate: PlayerDelegate,
    private val tickerPlayerDelegate: PlayerDelegate,
    private val connectivityService: ConnectionChecker,
    private val resourceProvider: ResourceProvider,
    private val saveSelectedLessonUseCase: StoreLessonUseCase,
    private val sendLessonInfoUseCase: SendLessonInfoUseCase,
    private val belroVioDialogStorage: SoundsEnabledRepository,
    private val lessonDetailedInstructionsStorage: NotificationsSettingsStore,
    private val setChallengeDayCompletedUseCase: SetChallengeDayCompletedUseCase,
    private val setChallengeDayStartedUseCase: SetChallengeDayStartedUseCase,
    private val galvenorService: GalvenorService
) : BaseViewModel<ZenviZoViewState>(
    initialState = ZenviZoViewState()
) {
    private val timerFlow = ticker(
        delayMillis = 100L,
        context = viewModelScope.coroutineContext,
    )

    private var isPlaying = false

    private var isStarted = false

    private var isSoundMuted = false

    private var completedSeconds = 0

    private var secondsPlayed = 0L

    private var sessionSeconds = 0L

    private var googleFitSession: Timestamp? = null

    private lateinit var lessonDetails: LessonDetails

    private var sessionJob: Job? = null

    private var lessonId: String? = null
    private var soundSelection: CustomFields? = null

    var isTrainingStarted = false

    private var cachedTotalDuration: Long? = null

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
            sendLessonInfoUseCase(
                SendLessonInfoUseCase.Params(durationSeconds, challengeDayNumber, progressPercent)
            )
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

    private fun getCurrentLesson(): Asana {
        return lessonDetails.asanaOfLessons[selectedLessonIndex]
    }

    private fun getProgressPercent(): Int {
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
                                setChallengeDayCompletedUseCase(challengeDay)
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

    private fun saveGoogleFitStatistics(onFinished: () -> Unit) {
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
}
