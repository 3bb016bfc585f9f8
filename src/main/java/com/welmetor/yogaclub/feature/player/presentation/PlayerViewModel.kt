/*
 * Runs the lesson, challenge-day or single-video player screen and keeps its view state in step
 * with a player service that it binds to. On creation it reads the content to play and binds the
 * service. When the service reports ready, it attaches a Player.Listener chosen by content kind
 * and starts the stream. Two tickers drive the screen: one refreshes the time bar and the time
 * left, and the other counts played milliseconds. Those counts feed the completion percent, the
 * back-press dialog, the lesson report to the server and the Google Fit record. Popups for sounds,
 * volume, download and rewards are raised as events and saved through use cases.
 */
package com.welmetor.yogaclub.feature.player.presentation

import android.content.Intent
import android.widget.SeekBar
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import ui.model.AsanaProgressUiEntity
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.Util
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.player.service.PlayerManager
import com.welmetor.yogaclub.feature.player.service.PlayerService
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import app.domain.ConnectionChecker
import app.domain.GetUserProfileUseCase
import app.domain.GetSoundVolumeSettingUseCase
import app.domain.GetSoundsFlagUseCase
import app.domain.GalvenorService
import app.domain.NotificationsSettingsStore
import app.domain.SetChallengeDayCompletedUseCase
import app.domain.SetChallengeDayStartedUseCase
import app.domain.SetLessonIsFavoriteUseCase
import app.domain.SetSelectedSoundIndexUseCase
import app.domain.SetSoundVolumeLevelUseCase
import app.domain.SoundsEnabledRepository
import app.domain.StoreLessonUseCase
import player.download.VideoDownloadDelegate
import app.downloads.DownloadState
import api.request.CustomFields
import either.Either
import app.googlefit.SaveGoogleFitDataUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import app.player.PlayerVideoMode
import lesson.PlayerLesson
import lesson.LessonRewards
import app.lesson.model.LessonDetails
import kotlin.math.roundToInt
import navigation.RewardsNavigator
import zenvizo.imageLink
import ui.events.ErrorMessageEvent
import ui.model.BelroVioPopUpData
import lesson.LessonDetailParams
import lesson.LessonDetailRequests
import navigation.Navigator
import app.subscriptions.IsSyviRixAvailableUserStory
import player.domain.GetCurrentPlayerInfoUseCase
import player.domain.ObserveSoundsSettingsUseCase
import player.domain.SendLessonInfoUseCase
import player.domain.SetVideoVolumeLevelUseCase
import app.player.flow.PlayerViewState
import resources.ResourceProvider
import app.storage.Session
import sound.ui.SoundUiEntity
import time.Timestamp
import ui.model.TimeLineUiEntity
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Extends BaseViewModel, whose state, setState and events are used throughout. It also listens to
 * the screen's SeekBar, so a drag pauses the time-bar refresh and ends in a seek.
 */
class PlayerViewModel(
    private val navigator: Navigator,
    private val playerManager: PlayerManager,
    private val getPlayerVideoModeUseCase: GetCurrentPlayerInfoUseCase,
    private val saveSelectedLessonUseCase: StoreLessonUseCase,
    private val setLessonIsFavoriteUseCase: SetLessonIsFavoriteUseCase,
    private val getSelectedSoundIndexUseCase: GetSoundsFlagUseCase,
    private val setSelectedSoundIndexUseCase: SetSelectedSoundIndexUseCase,
    private val getVideoVolumeLevelUseCase: ObserveSoundsSettingsUseCase,
    private val getSoundVolumeLevelUseCase: GetSoundVolumeSettingUseCase,
    private val setVideoVolumeLevelUseCase: SetVideoVolumeLevelUseCase,
    private val setSoundVolumeLevelUseCase: SetSoundVolumeLevelUseCase,
    private val saveGoogleFitDataUseCase: SaveGoogleFitDataUseCase,
    private val isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    private val videoDownloadDelegate: VideoDownloadDelegate,
    private val connectivityService: ConnectionChecker,
    private val resourceProvider: ResourceProvider,
    private val sendLessonInfoUseCase: SendLessonInfoUseCase,
    private val appMemoryStorage: Session,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val belroVioDialogStorage: SoundsEnabledRepository,
    private val voicePlayerDelegate: PlayerDelegate,
    private val lessonDetailedInstructionsStorage: NotificationsSettingsStore,
    private val setChallengeDayCompletedUseCase: SetChallengeDayCompletedUseCase,
    private val setChallengeDayStartedUseCase: SetChallengeDayStartedUseCase,
    private val galvenorService: GalvenorService
) : BaseViewModel<PlayerViewState>(PlayerViewState()), SeekBar.OnSeekBarChangeListener {

    private var lessonTitle: String? = null
    private var lessonDurationText: String? = null
    private var asanaCategory: CustomFields? = null
    private var soundIndex: Int = 0
    private var soundIndexOverride: Int? = null
    private var isSoundEnabled: Boolean = false
    // True between onStartTrackingTouch and onStopTrackingTouch. While it is set, the slow ticker
    // leaves the time bar alone and onProgressChanged shows the time left under the thumb instead.
    private var isSeeking: Boolean = false
    private var playbackJob: Job? = null
    // Milliseconds of lesson video played, counted by the fast ticker and reset to 0 whenever a
    // media item other than the lesson video starts. It feeds the reported seconds, the
    // end-of-video percent, the calories and the Google Fit duration.
    private var playbackPosition: Long = 0L
    // Start time of the session for Google Fit. It is set on the first play and reset when a
    // non-lesson media item starts.
    private var lastTimestamp: Timestamp? = null
    // Milliseconds played in total, never reset. The back-press dialog and calculateLessonPercent
    // use it.
    private var elapsedMs: Long = 0L
    private var progressPercent: Int = 0
    // Once set, sendLessonInfo does nothing, so the server gets the view at most once per player.
    private var lessonInfoSent: Boolean = false
    // Guards the "started" tracking in the listeners so it runs only on the first ready state.
    private var playbackStarted: Boolean = false
    private var startTimeMs: Long = 0L
    private var elapsedMinutes: Int = 0
    @Volatile
    private var isPlayerReady: Boolean = false

    // Ticks every 20 ms, counted from the end of each pass (fixed delay). Each tick adds 20 ms of
    // play time, so 3,000 ticks while playing count as one minute.
    private val fastTicker: ReceiveChannel<Unit> = ticker(20L, context = viewModelScope.coroutineContext, mode = TickerMode.FIXED_DELAY)
    // Ticks every 50 ms to refresh the time bar and the time-left text.
    private val slowTicker: ReceiveChannel<Unit> = ticker(50L, context = viewModelScope.coroutineContext)

    // Resolved on first use from the manager. It must not be read before the manager can supply a
    // player.
    val player: SimpleExoPlayer by lazy { playerManager.getPlayer() }

    // Reading this before the service is bound, or while the service has no videoPlayer, throws
    // IllegalStateException. Callers such as setSoundVolume and showCompletion therefore need the
    // service bound.
    val audioPlayer: SimpleExoPlayer by lazy {
        val manager = playerManager
        val service = manager.service
        val soundPlayer = service?.videoPlayer
        if (!manager.isBound || soundPlayer == null) {
            throw IllegalStateException("Service is unbound. Bound service first.")
        }
        soundPlayer
    }

    // One builder and formatter are shared by every Util.getStringForTime call, which fills the
    // builder with text such as 1:05.
    private val stringBuilder = StringBuilder()
    private val formatter = Formatter(stringBuilder, Locale.getDefault())
    // Stays Empty until loadPlayedContent stores a lesson. The listener choice, the percents and
    // the reports all branch on its kind.
    private var lessonDetails: LessonDetailParams = LessonDetailParams.Empty
    private val stateFlow = MutableStateFlow<Any?>(null)

    // Each LiveData below maps the whole state to one field. distinctUntilChanged passes only new
    // values, so the 50 ms state updates do not redraw unchanged views.
    val title = stateLiveData.map { ItemFieldSelectorP<PlayerViewState, String>().apply(it) }.distinctUntilChanged()
    val subtitle = stateLiveData.map { ItemFieldSelectorQ<PlayerViewState, String>().apply(it) }.distinctUntilChanged()
    val timeline = stateLiveData.map { ItemFieldSelectorR<PlayerViewState, TimeLineUiEntity>().apply(it) }.distinctUntilChanged()
    val asanaImage = stateLiveData.map { ItemFieldSelectorS<PlayerViewState, String?>().apply(it) }.distinctUntilChanged()
    val asanaProgress = stateLiveData.map { ItemFieldSelectorT<PlayerViewState, AsanaProgressUiEntity?>().apply(it) }.distinctUntilChanged()
    val timeRemainingText = stateLiveData.map { ItemFieldSelectorU<PlayerViewState, String>().apply(it) }.distinctUntilChanged()
    val playPauseIconRes = stateLiveData.map { ItemFieldSelectorV<PlayerViewState, Int>().apply(it) }.distinctUntilChanged()
    val isFavorite = stateLiveData.map { ItemFieldSelectorW<PlayerViewState, Boolean>().apply(it) }.distinctUntilChanged()
    val isSoundSelected = stateLiveData.map { ItemFieldSelectorX<PlayerViewState, Boolean>().apply(it) }.distinctUntilChanged()
    val isVolumeSelected = stateLiveData.map { ItemFieldSelectorM<PlayerViewState, Boolean>().apply(it) }.distinctUntilChanged()
    val sounds = stateLiveData.map { ItemFieldSelectorN<PlayerViewState, List<SoundUiEntity>>().apply(it) }.distinctUntilChanged()
    val downloadState = stateLiveData.map { ItemFieldSelectorO<PlayerViewState, DownloadState>().apply(it) }.distinctUntilChanged()

    private var pendingHandledText: String = ""
    private var soundsFlagActive: Boolean = true
    private var lastPlaybackText: String = ""

    companion object {}

    // The screen's side of the player: the arguments it hands over, what it shows and what its buttons call.
    var challengeId: String? = null
    var customFields: CustomFields? = null
    // Must be set by the screen before a lesson report, a subscription confirmation or a
    // completion runs. Reading it unset throws.
    lateinit var rewardsNavigator: RewardsNavigator
    // The URL handed to the service. A downloaded copy takes priority over the online stream.
    private var streamUrl: String? = null
    private var favoriteLesson: Boolean = false
    private var asanaInfoId: Long? = null

    /** The stream played (what a cast device would load). */
    val contentId: String? get() = streamUrl

    val imageUrl: String?
        get() = (lessonDetails as? LessonDetailParams.Lesson)?.lesson?.details?.thumbnailMediumUrl

    /** The content the screen that opened the player stored for it. */
    private fun loadPlayedContent() {
        // Blocks the creating thread until the current player info is read. A Left is passed to
        // onError and leaves mode null, and the method then returns before any state is set.
        val mode = runBlocking { getPlayerVideoModeUseCase(Unit) }.let { (it as? Either.Left)?.a?.let(::onError); (it as? Either.Right)?.b }
        val title: String
        val minutes: Long
        when (mode) {
            is PlayerVideoMode.Params -> {
                val lesson = PlayerLesson(mode.lesson)
                lessonDetails = LessonDetailParams.Lesson(lesson)
                title = lesson.title
                minutes = lesson.durationMinutes
                favoriteLesson = mode.lesson.isFavorite
                videoDownloadDelegate.trackedDownloadId = lesson.id
                // Prefers the local download URL for the lesson id; the HLS stream is used only
                // when no download exists.
                streamUrl = videoDownloadDelegate.getDownloadUrl(lesson.id) ?: mode.lesson.hlsStreamUrl
                // Without any URL, an error is shown and the screen goes back. The state update
                // below still runs.
                if (streamUrl == null) {
                    events += ErrorMessageEvent(resourceProvider.getString(R.string.error_no_lesson_stream_url, title))
                    navigator.back()
                }
            }
            is PlayerVideoMode.SingleVideo -> {
                title = mode.content.title
                // A single video shows 1 minute until BasicPlayerListener replaces it with the
                // real length once the video is ready.
                minutes = 1L
                streamUrl = mode.content.videoUrl
                asanaInfoId = mode.content.id
                events += PlayerEvent.ShowIxlaFenButton
            }
            null -> return
        }
        // Publishes the title, duration text, favourite flag and download state. The download
        // state falls back to NotDownloaded when no download is tracked.
        setState(
            state.copy(
                lessonTitle = title,
                lessonDuration = resourceProvider.getString(R.string.minutes_formatted, minutes),
                isFavorite = favoriteLesson,
                downloadState = videoDownloadDelegate.trackedDownloadId?.let(videoDownloadDelegate::getDownloadState)
                    ?: DownloadState.NotDownloaded()
            )
        )
    }

    /** The bound service plays the stream; the screen shows the service's player. */
    private fun playLoadedContent() {
        // SetupPlayer asks the screen to attach the player view before the service starts the
        // stream.
        events += PlayerEvent.SetupPlayer
        streamUrl?.let { playerManager.service?.play(it) }
        // Only the first play sets the start time, so a second onReady keeps the original Google
        // Fit start.
        if (lastTimestamp == null) lastTimestamp = Timestamp()
        // Applies the saved video and sound volumes once the players exist.
        restoreSoundSettings()
    }

    fun onPlayPauseClicked() = togglePlayback()

    fun setLessonFavorite(isFavorite: Boolean) {
        // Only a lesson can be marked as a favourite; for other content the call does nothing. The
        // state flag changes only after the use case succeeds.
        val params = lessonDetails as? LessonDetailParams.Lesson ?: return
        viewModelScope.launch {
            setLessonIsFavoriteUseCase(SetLessonIsFavoriteUseCase.Params(params.lesson.id, isFavorite))
                .fold({ setState(state.copy(isFavorite = isFavorite)) }, ::onError)
        }
    }

    fun toggleSounds() {
        setState(state.copy(soundsList = getSoundsList(), isChooseMusicDialogOpened = true))
        events += PlayerEvent.ShowSoundsPopup
    }

    fun toggleVolume() {
        viewModelScope.launch {
            // Takes the first combined pair of volumes. A Left for either one opens the popup at
            // 100.
            val (video, sound) = soundSettingsFlow().first()
            setState(state.copy(isVolumeDialogOpened = true))
            events += PlayerEvent.ShowVolumePopup(
                (video as? Either.Right)?.b ?: 100,
                (sound as? Either.Right)?.b ?: 100,
                lessonDetailedInstructionsStorage.observeEnabled().first()
            )
        }
    }

    /** Back: the lesson is left at once when little of it is left or the user turned the dialog off; else "don't give up". */
    fun onBackPressed(showBelroVio: (BelroVioPopUpData) -> Unit) {
        val params = lessonDetails
        // A single video, or content that never loaded, has no dialog: playback is paused and the
        // screen goes back.
        if (params !is LessonDetailParams.Lesson && params !is LessonDetailParams.Challenge) {
            stopPlayback()
            navigator.back()
            return
        }
        // Pauses before the suspended check, so the video does not run behind the dialog.
        pausePlayback()
        viewModelScope.launch {
            val lesson = if (params is LessonDetailParams.Lesson) params.lesson else LessonDetailRequests.challengeDetails(params)
            val percent = if (params is LessonDetailParams.Lesson) calculateLessonPercent() else calculateProgressPercent()
            // Percents come in steps of 0, 25, 50, 75 or 100, so only the 75 and 100 steps leave
            // at once. The other way out is the "don't show again" setting being off.
            if (percent >= 75 || !belroVioDialogStorage.observeEnabled().first()) {
                stopPlayback()
                navigator.back()
            } else {
                // The minutes practised are truncated. For example, 754,000 ms elapsed shows as
                // 12.
                val practiced = TimeUnit.MILLISECONDS.toMinutes(elapsedMs).toString()
                // The goal is three quarters of the lesson, truncated. A 20-minute lesson shows
                // 15, and a 25-minute lesson 18.75 shows 18.
                val toGo = (lesson.durationMinutes * 0.75).toInt().toString()
                // If the profile cannot be read, the name is left empty.
                val userName = (getUserProfileUseCase(Unit) as? Either.Right)?.b?.firstName.orEmpty()
                showBelroVio(BelroVioPopUpData(userName, practiced to toGo))
            }
        }
    }

    /** Playback stops while the user leaves it (the asana info, the exit). */
    fun stopPlayback() = pausePlayback()

    /** Where the player leads (back to the screen that opened it). */
    val router: Navigator get() = navigator

    /** The kept background sound; a row ticked in the sounds popup shows over it until the popup's save keeps it. */
    var selectedSoundIndex: Int
        get() = soundIndex
        set(value) { soundIndexOverride = value }
    var isSoundSelectionChanged: Boolean = false
    var soundJob: Job? = null
    val playerServiceConnection: PlayerManager get() = playerManager

    /** The sound [index] is ticked in the sounds popup. */
    fun checkSound(index: Int) {
        // Exactly one row is checked: the one at index. An index outside the list unchecks every
        // row.
        setState(state.copy(soundsList = state.soundsList.mapIndexed { i, sound -> sound.copy(isChecked = i == index) }))
    }

    /** The sound [played] is previewed: it is marked as playing. */
    fun onSoundPlayed(played: SoundUiEntity) {
        // Rows are matched by id, so only the sound with played's id is marked as playing.
        setState(state.copy(soundsList = state.soundsList.map { it.copy(isPlaying = it.id == played.id) }))
    }

    /** The sound [index] is kept as the lesson's background sound and plays under the video. */
    suspend fun saveSoundSelection(index: Int) {
        // Stores the choice first, then updates the kept index and switches the service's sound.
        // Nothing is undone if the service is unbound.
        setSelectedSoundIndexUseCase(index)
        soundIndex = index
        playerManager.service?.selectSound(index)
    }

    fun setSoundVolume(progress: Int) {
        // Maps the 0 to 100 slider onto the player's 0.0 to 1.0 volume, so 40 gives 0.4.
        audioPlayer.volume = progress / 100.0f
    }

    suspend fun saveSoundVolume() {
        // Converts the volume back to a whole percent, so 0.4 is stored as 40 and the popup shows
        // it next time.
        setSoundVolumeLevelUseCase((audioPlayer.volume * 100).roundToInt())
    }

    suspend fun saveVideoVolume() {
        setVideoVolumeLevelUseCase((player.volume * 100).roundToInt())
    }

    /** The volume popup's "work music" switch: the lesson's detailed instructions on or off. */
    suspend fun setNeedDetailInstructions(isNeeded: Boolean) {
        lessonDetailedInstructionsStorage.setEnabled(isNeeded)
    }

    /** The sounds or volume popup closed. */
    fun onPopupsClosed() {
        setState(state.copy(isChooseMusicDialogOpened = false, isVolumeDialogOpened = false))
    }

    // The download from the player, for paid access only (as on the lesson details).
    val canDownload: Boolean get() = isSyviRixAvailable
    // Set once by the init coroutine. A Left result leaves it false, so downloading stays off.
    private var isSyviRixAvailable = false
    // Resolves the details for either content kind through LessonDetailRequests.
    val lesson: LessonDetails get() = LessonDetailRequests.lessonDetails(lessonDetails).details
    val networkChecker: ConnectionChecker get() = connectivityService

    fun onDownloadQualitySelected(index: Int) {
        // An index with no download URL is ignored without any event.
        val url = lesson.downloadHlsUrls.getOrNull(index)?.url ?: return
        videoDownloadDelegate.startDownload(lesson.id, url)
    }

    fun onDeleteDownloadConfirmed() = videoDownloadDelegate.removeDownload(lesson.id)

    fun onSubscriptionConfirmed() {
        // The player is released and unbound before the paywall opens, so nothing keeps playing
        // behind it.
        closePlayer()
        rewardsNavigator.openPaywall()
    }

    /** The asana played: its info (the IxlaFen dialog). */
    fun showAsanaInfo() {
        // Set only for a single video, so for a lesson or challenge this does nothing.
        asanaInfoId?.let { events += PlayerEvent.ShowAsanaInfo(it) }
    }

    /** The "don't give up" popup's "don't show again". */
    fun setNeedBelroVioDialog(isNeeded: Boolean) {
        viewModelScope.launch { belroVioDialogStorage.setEnabled(isNeeded) }
    }

    /** The popup closed: playback goes on. */
    fun onPopupDismissed() {
        // Resumes only if the player is not already playing, so a second dismiss cannot pause it
        // again.
        if (!player.isPlaying) togglePlayback()
    }

    /**
     * The lesson's view goes to the server, which answers with the rewards it earned and the user as it now is: each
     * reward is shown, and the level-up when the user's level grew, over the lesson result screen.
     */
    private suspend fun recordLessonView(percent: Int, challengeId: Int?) {
        // The reported seconds are truncated from the counted play time, so 95,990 ms gives 95.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(playbackPosition)
        // Read before the report, so it can be compared with the user the server returns.
        val levelBefore = (getUserProfileUseCase(Unit) as? Either.Right)?.b?.currentLevel
        galvenorService.finishLessonAndUpdateIntensive(
            LessonDetailRequests.lessonDetails(lessonDetails).id.toString(), this.challengeId, customFields
        )
        saveSelectedLessonUseCase(LessonDetailRequests.lessonDetails(lessonDetails))
        sendLessonInfoUseCase(SendLessonInfoUseCase.Params(seconds, LessonDetailRequests.lessonDetails(lessonDetails).challengeDayId)).fold(
            { rewards: LessonRewards? ->
                rewardsNavigator.openLessonResult(seconds, percent, rewards.imageLink.orEmpty())
                val user = rewards?.contraindicationUser
                // A level-up shows only when both users are known, the new level title is not
                // empty and it differs from the old title. The shown level is the old level's id
                // plus one.
                if (user != null && levelBefore != null && user.level.isNotEmpty() && user.level != levelBefore.title) {
                    rewardsNavigator.showLevelUp(levelBefore.id + 1L, user.total, user.level)
                }
                // Collects the rewards of every history entry into one list and opens them in
                // reverse order.
                rewards?.lessonHistoryData.orEmpty().flatMap { it.rewards.orEmpty() }.reversed().forEach { reward ->
                    rewardsNavigator.showRewardDialog(reward, challengeId?.toLong(), reward.amount, null)
                }
            },
            { onError(it); rewardsNavigator.openLessonResult(seconds, percent, "") }
        )
    }

    init {
        // Loads the content first, so lessonDetails is known when onReady picks the listener.
        loadPlayedContent()
        viewModelScope.launch { isSyviRixAvailableUserStory(Unit).fold({ isSyviRixAvailable = it == true }, { }) }
        viewModelScope.launch {
            // Shows the tracked lesson's current download state right away, before the delegate's
            // updates arrive.
            videoDownloadDelegate.trackedDownloadId?.let { handleDownloadState(videoDownloadDelegate.getDownloadState(it)) }
        }
        // Called by the manager once the service connection is ready. It only works because it is
        // set before the bind below. The Loaded event is queued before the launched block adds the
        // listener and plays.
        playerManager.onReady = {
            events += PlayerEvent.Ready
            viewModelScope.launch {
                // The listener depends on the kind of content being played
                val listener = when (lessonDetails) {
                    is LessonDetailParams.Lesson -> LessonPlayerListener()
                    is LessonDetailParams.Challenge -> ChallengePlayerListener()
                    else -> BasicPlayerListener()
                }
                player.addListener(listener)
                playLoadedContent()
            }
            events += PlayerEvent.Loaded
        }
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not running.
        // onCleared and closePlayer undo this bind.
        playerManager.context.bindService(Intent(playerManager.context, PlayerService::class.java), playerManager.connection, 1)

        viewModelScope.launch {
            // Keeps soundIndex in step with the stored choice for the whole life of the view
            // model. A null stored index becomes 0.
            getSelectedSoundIndexUseCase(Unit).collect { result ->
                result.fold({ index -> soundIndex = index ?: 0 }, { })
            }
        }
        viewModelScope.launch {
            // The time bar and the time left follow the video
            for (tick in slowTicker) {
                // Skipped while unbound, while the service has no player, or while the user drags
                // the seek bar.
                if (playerManager.isBound && playerManager.service?.player != null && !isSeeking) {
                    val position = player.currentPosition
                    setState(
                        state.copy(
                            timeLineState = TimeLineUiEntity(player.bufferedPosition, position),
                            timeRemainingText = Util.getStringForTime(stringBuilder, formatter, Math.max(0L, player.duration - position))
                        )
                    )
                }
            }
        }
        viewModelScope.launch {
            for (tick in fastTicker) {
                // Counts only while bound and playing, so paused or buffering time is not added.
                if (playerManager.isBound && player.isPlaying) {
                    playbackPosition += 20L
                    elapsedMs += 20L
                }
            }
        }

        // Download updates from the delegate go through handleDownloadState until onCleared
        // detaches it.
        videoDownloadDelegate.attach(viewModelScope, ::handleDownloadState, null)
        voicePlayerDelegate.attachView(viewModelScope, null)
    }

    // Calories for the watched part of the lesson
    private fun calculateBurnedCalories(): Float {
        val params = lessonDetails
        return if (params is LessonDetailParams.Lesson) {
            val details = LessonDetailRequests.lessonDetails(params)
            // Scales the lesson's calories by the share played. For example, 200 calories with
            // 900,000 of 1,800,000 ms played gives 100.
            val fraction = playbackPosition.toFloat() / player.duration
            details.calories * fraction
        } else {
            // Challenges and single videos record 0 calories.
            0.0f
        }
    }

    private fun handleDownloadState(state: DownloadState) {
        // Progress is shown only while the tracked download is this lesson.
        if (state is DownloadState.InProgress) {
            if (videoDownloadDelegate.trackedDownloadId == LessonDetailRequests.lessonDetails(lessonDetails).id) {
                setState(getCurrentState().copy(downloadState = state))
            }
        } else if (state is DownloadState.Downloaded) {
            // A finished download is matched by its own lesson id and also sets isDownloaded.
            if (state.lessonId == LessonDetailRequests.lessonDetails(lessonDetails).id) {
                setState(getCurrentState().copy(isDownloaded = true, downloadState = state))
            }
        } else if (state is DownloadState.NotDownloaded) {
            // Any NotDownloaded state is shown whatever lesson it belongs to.
            setState(getCurrentState().copy(downloadState = state))
        }
    }

    private fun soundSettingsFlow(): Flow<Pair<Either<Exception, Int>, Either<Exception, Int>>> {
        val soundVolume = getSoundVolumeLevelUseCase(Unit)
        val videoVolume = getVideoVolumeLevelUseCase(Unit)
        // Emits once both settings have a value, then again whenever either changes. It pairs
        // video first and sound second.
        return videoVolume.combine(soundVolume) { video, sound -> video to sound }
    }

    private fun sendLessonInfo() {
        // The flag is set before the report runs, so a second ended state or call cannot send
        // another report.
        if (!lessonInfoSent) {
            lessonInfoSent = true
            var percent = 0
            var challengeId: Int? = null
            val params = lessonDetails
            if (params is LessonDetailParams.Lesson) {
                percent = calculateLessonPercent()
                challengeId = null
            } else if (params is LessonDetailParams.Challenge) {
                percent = calculateProgressPercent()
                // Only challenge days pass their challenge id to the rewards dialogs; lessons pass
                // null.
                challengeId = LessonDetailRequests.challengeDetails(lessonDetails).challengeId
            }
            viewModelScope.launch {
                recordLessonView(percent, challengeId)
            }
        }
    }

    override fun onCleared() {
        // Stops download updates and, if still bound, unbinds and drops the manager's service and
        // onReady callback. This way a later connection cannot call into this cleared instance.
        videoDownloadDelegate.detach()
        val manager = playerManager
        if (manager.isBound) {
            manager.context.unbindService(manager.connection)
            manager.isBound = false
            manager.onReady = null
            manager.service = null
        }
    }

    fun getSoundsList(): List<SoundUiEntity> {
        val entities = mutableListOf<SoundUiEntity>()
        // The sound names come from a string array. A ticked override wins over the kept index, so
        // the popup shows the unsaved choice.
        for ((index, name) in resourceProvider.getStringArray2().withIndex()) {
            val selectedIndex = soundIndexOverride ?: soundIndex
            entities.add(SoundUiEntity(index, name, "02:00", index == selectedIndex, false, 0, 0))
        }
        return entities
    }

    fun pausePlayback() {
        val playerService = playerManager.service
        if (playerService != null) {
            val exoPlayer = playerService.player
            if (exoPlayer != null) {
                // A pending switch is prepared before play-when-ready is changed, and then cleared
                // so it is prepared only once.
                if (playerService.pendingSwitch) {
                    exoPlayer.prepare()
                    playerService.pendingSwitch = false
                }
                // Pauses both players the service holds, so the background sound stops with the
                // video.
                exoPlayer.setPlayWhenReady(false)
                val videoPlayer = playerService.videoPlayer
                videoPlayer?.setPlayWhenReady(false)
            }
        }
        setState(getCurrentState().copy(playPauseButtonIconRes = R.drawable.ic_play))
    }

    fun closePlayer() {
        // Releases both players before unbinding. The unbind part matches onCleared, which then
        // has nothing left to unbind.
        player.release()
        audioPlayer.release()
        val manager = playerManager
        if (manager.isBound) {
            manager.context.unbindService(manager.connection)
            manager.isBound = false
            manager.onReady = null
            manager.service = null
        }
        events += PlayerEvent.Close
    }

    fun calculateProgressPercent(): Int {
        val challenge = LessonDetailRequests.challengeDetails(this.lessonDetails)
        // Uses the counted lesson-video time against the challenge length. For example, 1,200 s of
        // a 30-minute (1,800 s) day is 66.7%, which falls into step 50.
        val percent = TimeUnit.MILLISECONDS.toSeconds(playbackPosition).toFloat() /
            TimeUnit.MINUTES.toSeconds(challenge.durationMinutes) * 100.0f
        // Rounds down to a step, but 90% or more counts as 100.
        return when {
            percent >= 90.0f -> 100
            percent >= 75.0f -> 75
            percent >= 50.0f -> 50
            percent >= 25.0f -> 25
            else -> 0
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only a user drag shows the time left at the thumb: the duration minus the progress, so
        // 600,000 − 420,000 shows 3:00.
        if (this.isSeeking) {
            val position = player.duration - progress
            val text = Util.getStringForTime(this.stringBuilder, this.formatter, position)
            setState(getCurrentState().copy(remainingTimeText = text))
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val timeLine = getCurrentState().timeLineState
        // Moves the time bar to the thumb before seeking, then lets the slow ticker take over
        // again.
        setState(getCurrentState().copy(timeLineState = TimeLineUiEntity(timeLine.bufferedPosition, seekBar.progress.toLong())))
        player.seekTo(seekBar.progress.toLong())
        this.isSeeking = false
    }

    fun calculateLessonPercent(): Int {
        val details = LessonDetailRequests.lessonDetails(this.lessonDetails)
        // Multiplies by 100 before dividing, so the result is already a percent. For example, 900
        // s of a 20-minute lesson gives 90,000 / 1,200 = 75.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMs) * 100.0f
        // A lesson of 0 minutes divides a float by zero, which does not throw; such a percent
        // lands in the 100 step or, for no time, fails every threshold and gives 0.
        val float = try {
            seconds / TimeUnit.MINUTES.toSeconds(details.durationMinutes)
        } catch (ex: Exception) {
            0.0f
        }

        return when {
            float >= 90.0f -> 100
            float >= 75.0f -> 75
            float >= 50.0f -> 50
            float >= 25.0f -> 25
            else -> 0
        }
    }

    fun showCompletion() {
        // Pauses, rewinds the background sound to its start at full volume and lists the sounds
        // for the completion view.
        pausePlayback()
        audioPlayer.seekTo(0L)
        audioPlayer.volume = 1.0f
        setState(getCurrentState().copy(soundsList = getSoundsList(), isShowCompletionView = true))
        events += PlayerEvent.ShowCompletion
    }

    fun onZenviZoClicked() {
        // A lesson saves its own details; any other content is read as a challenge day and saves
        // that day's details.
        if (lessonDetails is LessonDetailParams.Lesson) {
            viewModelScope.launch {
                saveSelectedLessonUseCase(
                    LessonDetailRequests.lessonDetails(lessonDetails)
                ).fold(
                    { events += PlayerEvent.OpenZenviZo },
                    { events += PlayerEvent.ShowError }
                )
            }
        } else {
            viewModelScope.launch {
                saveSelectedLessonUseCase(
                    LessonDetailRequests.challengeDetails(lessonDetails).details
                ).fold(
                    { events += PlayerEvent.OpenZenviZo },
                    { events += PlayerEvent.ShowError }
                )
            }
        }
    }

    fun togglePlayback() {
        // Play starts only from a paused or stopped player; while playing, a call pauses.
        if (player.isPlaying) {
            pausePlayback()
        } else {
            // Applies the kept sound once on the next play, then clears the flag.
            if (this.isSoundEnabled) {
                this.isSoundEnabled = false
                playerManager.service?.selectSound(this.soundIndex)
            }
            val playerService = playerManager.service
            if (playerService != null) {
                val exoPlayer = playerService.player
                if (exoPlayer != null) {
                    if (playerService.pendingSwitch) {
                        exoPlayer.prepare()
                        playerService.pendingSwitch = false
                    }
                    // Starts both players together, matching pausePlayback.
                    exoPlayer.setPlayWhenReady(true)
                    val videoPlayer = playerService.videoPlayer
                    videoPlayer?.setPlayWhenReady(true)
                }
            }
            setState(getCurrentState().copy(playPauseButtonIconRes = R.drawable.ic_pause))
        }
    }

    fun releasePlayer() {
        // Cancels the playback job if one was set, drops the unsaved sound tick, pauses, hides the
        // completion view and re-applies the saved volumes.
        val job = this.playbackJob
        if (job != null) {
            job.cancel(null)
        }
        this.soundIndexOverride = null
        pausePlayback()
        setState(getCurrentState().copy(isShowCompletionView = false))
        restoreSoundSettings()
    }

    fun saveGoogleFitStatistics(callback: () -> Unit) {
        // Without a start time, or for a single video, nothing is saved and the callback runs at
        // once.
        val startTime = lastTimestamp
        try {
            val params = lessonDetails
            if (params is LessonDetailParams.Lesson && startTime != null) {
                viewModelScope.launch {
                    saveGoogleFitDataUseCase(
                        SaveGoogleFitDataUseCase.Params(
                            LessonDetailRequests.lessonDetails(lessonDetails).title, startTime, Timestamp(),
                            playbackPosition, calculateBurnedCalories()
                        )
                    ).fold({ callback() }, { callback() })
                }
            } else if (params is LessonDetailParams.Challenge && startTime != null) {
                viewModelScope.launch {
                    saveGoogleFitDataUseCase(
                        SaveGoogleFitDataUseCase.Params(
                            LessonDetailRequests.challengeDetails(lessonDetails).title, startTime, Timestamp(),
                            playbackPosition, calculateBurnedCalories()
                        )
                    ).fold({ callback() }, { callback() })
                }
            } else {
                callback()
            }
        } catch (e: Exception) {
            // An exception thrown here is only logged, and the callback is not called.
            Timber.e(e)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Holds the time-bar ticker off until the drag ends.
        this.isSeeking = true
    }

    fun restoreSoundSettings() {
        viewModelScope.launch {
            // Each call starts a collector that keeps applying every later volume change until
            // viewModelScope ends.
            soundSettingsFlow().collect { (videoVolume, soundVolume) ->
                videoVolume.fold({ player.volume = it / 100.0f }, { })
                soundVolume.fold({ audioPlayer.volume = it / 100.0f }, { })
            }
        }
    }

    // For lessons. It plays the lesson video at full volume, gates the controls on it, reports the
    // lesson's start once and, on the end, chooses between completion and the "don't give up"
    // event.
    inner class LessonPlayerListener : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val mediaId = mediaItem?.mediaId
            val videoId = LessonDetailRequests.lessonDetails(lessonDetails).videoId
            // Only the item whose media id equals the lesson's video id counts as the lesson. Any
            // other item restores the saved volumes and restarts the play-time count and the
            // Google Fit start.
            val isLessonVideo = mediaId == (videoId ?: "")
            if (isLessonVideo) {
                player.volume = 1.0f
            } else {
                restoreSoundSettings()
                playbackPosition = 0L
                lastTimestamp = Timestamp()
            }
            // The controls are enabled only while the lesson video plays.
            events += if (isLessonVideo) PlayerEvent.EnableControls else PlayerEvent.DisableControls
            // Reason 1 is ExoPlayer's automatic transition, after which the new item's duration is
            // passed to the screen.
            if (reason == 1) {
                events += PlayerEvent.ContentReady(player.duration)
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            // ExoPlayer state 3 is ready and 4 is ended. Idle and buffering states change nothing
            // here.
            if (state != 3) {
                if (state == 4) {
                    // The player is released before the percent is computed. The percent uses only
                    // the counted time, not the player.
                    closePlayer()
                    val details = LessonDetailRequests.lessonDetails(lessonDetails)
                    val percent = TimeUnit.MILLISECONDS.toSeconds(playbackPosition).toFloat() /
                        TimeUnit.MINUTES.toSeconds(details.durationMinutes) * 100.0f
                    val step = when {
                        percent >= 90.0f -> 100
                        percent >= 75.0f -> 75
                        percent >= 50.0f -> 50
                        percent >= 25.0f -> 25
                        else -> 0
                    }
                    // Half the lesson or more counts as done: the report is sent and then the
                    // completion view shows after the Google Fit save. Below half, only the Fit
                    // record is saved and the BelroVio event follows.
                    if (step >= 50) {
                        viewModelScope.launch {
                            sendLessonInfo()
                            saveGoogleFitStatistics { showCompletion() }
                        }
                    } else {
                        saveGoogleFitStatistics { events += PlayerEvent.BelroVio }
                    }
                }
            } else {
                // The start is tracked once, on the IO dispatcher, on the first ready state.
                if (!playbackStarted) {
                    playbackStarted = true
                    viewModelScope.launch(Dispatchers.IO) {
                        galvenorService.trackLessonStarted(LessonDetailRequests.lessonDetails(lessonDetails))
                    }
                }
                events += PlayerEvent.ContentReady(player.duration)
            }
        }
    }

    // For challenge days. It mirrors the lesson listener, with three differences: the controls
    // also need soundsFlagActive, a finished day is marked completed before the report, and the
    // first ready state both tracks and marks the day as started.
    inner class ChallengePlayerListener : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val mediaId = mediaItem?.mediaId
            val videoId = LessonDetailRequests.challengeDetails(lessonDetails).videoId
            val isLessonVideo = mediaId == (videoId ?: "")
            if (isLessonVideo) {
                player.volume = 1.0f
            } else {
                restoreSoundSettings()
                playbackPosition = 0L
                lastTimestamp = Timestamp()
            }
            events += if (isLessonVideo && soundsFlagActive) PlayerEvent.EnableControls else PlayerEvent.DisableControls
            if (reason == 1) {
                events += PlayerEvent.ContentReady(player.duration)
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            if (state != 3) {
                if (state == 4) {
                    closePlayer()
                    val challenge = LessonDetailRequests.challengeDetails(lessonDetails)
                    val percent = TimeUnit.MILLISECONDS.toSeconds(playbackPosition).toFloat() /
                        TimeUnit.MINUTES.toSeconds(challenge.durationMinutes) * 100.0f
                    val step = when {
                        percent >= 90.0f -> 100
                        percent >= 75.0f -> 75
                        percent >= 50.0f -> 50
                        percent >= 25.0f -> 25
                        else -> 0
                    }
                    if (step >= 50) {
                        viewModelScope.launch {
                            // Marks the day completed before the report is sent, inside the same
                            // coroutine.
                            setChallengeDayCompletedUseCase(LessonDetailRequests.challengeDetails(lessonDetails))
                            sendLessonInfo()
                            saveGoogleFitStatistics { showCompletion() }
                        }
                    } else {
                        saveGoogleFitStatistics { events += PlayerEvent.BelroVio }
                    }
                }
            } else {
                if (!playbackStarted) {
                    playbackStarted = true
                    viewModelScope.launch(Dispatchers.IO) {
                        galvenorService.trackChallengeDayStarted(LessonDetailRequests.challengeDetails(lessonDetails))
                    }
                    viewModelScope.launch {
                        setChallengeDayStartedUseCase(LessonDetailRequests.challengeDetails(lessonDetails))
                    }
                }
                events += PlayerEvent.ContentReady(player.duration)
            }
        }
    }

    // For a single video. It has no percent or report: the end saves the Fit record and then
    // closes the player.
    inner class BasicPlayerListener : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state != 3) {
                if (state == 4) {
                    // closePlayer runs only from the callback, so it waits for the save attempt.
                    saveGoogleFitStatistics { closePlayer() }
                }
            } else {
                // At least one minute is shown even for shorter videos
                val minutes = Math.max(1L, TimeUnit.MILLISECONDS.toMinutes(player.duration))
                setState(
                    getCurrentState().copy(
                        durationText = resourceProvider.getString(R.string.minutes_formatted, minutes)
                    )
                )
                events += PlayerEvent.ContentReady(player.duration)
            }
        }
    }
}
