package com.welmetor.yogaclub.feature.player.presentation

import android.content.Intent
import android.widget.SeekBar
import androidx.lifecycle.Transformations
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
import app.domain.DeleteAccountUseCase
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
import download.DownloadSource
import player.download.VideoDownloadDelegate
import app.downloads.DownloadState
import api.request.CustomFields
import either.Either
import app.googlefit.SaveGoogleFitDataUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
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
    private val getUserProfileUseCase: DeleteAccountUseCase,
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
    private var isSeeking: Boolean = false
    private var playbackJob: Job? = null
    private var playbackPosition: Long = 0L
    private var lastTimestamp: Timestamp? = null
    private var elapsedMs: Long = 0L
    private var progressPercent: Int = 0
    private var lessonInfoSent: Boolean = false
    private var playbackStarted: Boolean = false
    private var startTimeMs: Long = 0L
    private var elapsedMinutes: Int = 0
    @Volatile
    private var isPlayerReady: Boolean = false

    private val fastTicker: ReceiveChannel<Unit> = ticker(20L, context = viewModelScope.coroutineContext)
    private val slowTicker: ReceiveChannel<Unit> = ticker(50L, context = viewModelScope.coroutineContext)

    val player: SimpleExoPlayer by lazy { playerManager.getPlayer() }

    val audioPlayer: SimpleExoPlayer by lazy {
        val manager = playerManager
        val service = manager.service
        val soundPlayer = service?.videoPlayer
        if (!manager.isBound || soundPlayer == null) {
            throw IllegalStateException("Service is unbound. Bound service first.")
        }
        soundPlayer
    }

    private val stringBuilder = StringBuilder()
    private val formatter = Formatter(stringBuilder, Locale.getDefault())
    private var lessonDetails: LessonDetailParams = LessonDetailParams.Empty
    private val stateFlow = MutableStateFlow<Any?>(null)

    val title = Transformations.distinctUntilChanged(Transformations.map(state) { it.title })
    val durationText = Transformations.distinctUntilChanged(Transformations.map(state) { it.durationText })
    val timeLine = Transformations.distinctUntilChanged(Transformations.map(state) { it.timeLineState })
    val lessonImage = Transformations.distinctUntilChanged(Transformations.map(state) { it.lessonImage })
    val soundTitle = Transformations.distinctUntilChanged(Transformations.map(state) { it.soundTitle })
    val remainingTime = Transformations.distinctUntilChanged(Transformations.map(state) { it.remainingTimeText })
    val playPauseIcon = Transformations.distinctUntilChanged(Transformations.map(state) { it.playPauseButtonIconRes })
    val sounds = Transformations.distinctUntilChanged(Transformations.map(state) { it.soundsList })
    val isCongratulationMode = Transformations.distinctUntilChanged(Transformations.map(state) { it.isCongratulationMode })
    val isCompletionViewShown = Transformations.distinctUntilChanged(Transformations.map(state) { it.isShowCompletionView })
    val isDownloaded = Transformations.distinctUntilChanged(Transformations.map(state) { it.isDownloaded })
    val downloadState = Transformations.distinctUntilChanged(Transformations.map(state) { it.downloadState })

    private var pendingHandledText: String = ""
    private var soundsFlagActive: Boolean = true
    private var lastPlaybackText: String = ""

    companion object {}

    init {
        viewModelScope.launch {
            videoDownloadDelegate.downloadState.collect { handleDownloadState(it) }
        }
        playerManager.onReady = {
            events.value = PlayerEvent.Ready
            viewModelScope.launch {
                // The listener depends on the kind of content being played
                val listener = when (lessonDetails) {
                    is LessonDetailParams.Lesson -> LessonPlayerListener()
                    is LessonDetailParams.Challenge -> ChallengePlayerListener()
                    else -> BasicPlayerListener()
                }
                player.addListener(listener)
            }
            events.value = PlayerEvent.Loaded
        }
        playerManager.context.bindService(Intent(playerManager.context, PlayerService::class.java), playerManager.connection, 1)

        viewModelScope.launch {
            getSelectedSoundIndexUseCase(Unit).collect { result ->
                result.fold({ }, { index -> soundIndex = index })
            }
        }
        viewModelScope.launch {
            for (tick in fastTicker) {
                if (playerManager.isBound && player.isPlaying) {
                    playbackPosition += 20L
                    elapsedMs += 20L
                }
            }
        }

        videoDownloadDelegate.attach(viewModelScope, DownloadSource.PLAYER, null)
        voicePlayerDelegate.attachView(viewModelScope, null)
    }

    // Calories for the watched part of the lesson
    private fun calculateBurnedCalories(): Float {
        val params = lessonDetails
        return if (params is LessonDetailParams.Lesson) {
            val details = LessonDetailRequests.lessonDetails(params)
            val fraction = playbackPosition.toFloat() / player.duration
            details.calories * fraction
        } else {
            0.0f
        }
    }

    private fun handleDownloadState(state: DownloadState) {
        if (state is DownloadState.InProgress) {
            if (state.lessonId == LessonDetailRequests.lessonDetails(lessonDetails).id) {
                setState(getCurrentState().copy(downloadState = state))
            }
        } else if (state is DownloadState.Completed) {
            if (state.lessonId == LessonDetailRequests.lessonDetails(lessonDetails).id) {
                setState(getCurrentState().copy(isDownloaded = true, downloadState = state))
            }
        } else if (state is DownloadState.Failed) {
            setState(getCurrentState().copy(downloadState = state))
        }
    }

    private fun soundSettingsFlow(): Flow<Pair<Either<Exception, Int>, Either<Exception, Int>>> {
        val soundVolume = getSoundVolumeLevelUseCase(Unit)
        val videoVolume = getVideoVolumeLevelUseCase(Unit)
        return videoVolume.combine(soundVolume) { video, sound -> video to sound }
    }

    private fun sendLessonInfo() {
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
                challengeId = LessonDetailRequests.challengeDetails(lessonDetails).challengeId
            }
            viewModelScope.launch {
                sendLessonInfoUseCase(SendLessonInfoUseCase.Params(percent, challengeId))
            }
        }
    }

    override fun onCleared() {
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
                if (playerService.pendingSwitch) {
                    exoPlayer.prepare()
                    playerService.pendingSwitch = false
                }
                exoPlayer.setPlayWhenReady(false)
                val videoPlayer = playerService.videoPlayer
                videoPlayer?.setPlayWhenReady(false)
            }
        }
        setState(getCurrentState().copy(playPauseButtonIconRes = R.drawable.ic_play))
    }

    fun closePlayer() {
        player.release()
        audioPlayer.release()
        val manager = playerManager
        if (manager.isBound) {
            manager.context.unbindService(manager.connection)
            manager.isBound = false
            manager.onReady = null
            manager.service = null
        }
        events.value = PlayerEvent.Close
    }

    fun calculateProgressPercent(): Int {
        val challenge = LessonDetailRequests.challengeDetails(this.lessonDetails)
        val percent = TimeUnit.MILLISECONDS.toSeconds(playbackPosition).toFloat() /
            TimeUnit.MINUTES.toSeconds(challenge.durationMinutes) * 100.0f
        return when {
            percent >= 90.0f -> 100
            percent >= 75.0f -> 75
            percent >= 50.0f -> 50
            percent >= 25.0f -> 25
            else -> 0
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (this.isSeeking) {
            val position = player.duration - progress
            val text = Util.getStringForTime(this.stringBuilder, this.formatter, position)
            setState(getCurrentState().copy(remainingTimeText = text))
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val timeLine = getCurrentState().timeLineState
        setState(getCurrentState().copy(timeLineState = TimeLineUiEntity(timeLine.maxDurationText, seekBar.progress.toLong())))
        player.seekTo(seekBar.progress.toLong())
        this.isSeeking = false
    }

    fun calculateLessonPercent(): Int {
        val details = LessonDetailRequests.lessonDetails(this.lessonDetails)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMs) * 100.0f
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
        pausePlayback()
        audioPlayer.seekTo(0L)
        audioPlayer.volume = 1.0f
        setState(getCurrentState().copy(soundsList = getSoundsList(), isShowCompletionView = true))
        events.value = PlayerEvent.ShowCompletion
    }

    fun onZenviZoClicked() {
        if (lessonDetails is LessonDetailParams.Lesson) {
            viewModelScope.launch {
                saveSelectedLessonUseCase(
                    LessonDetailRequests.lessonDetails(lessonDetails)
                ).fold(
                    { events.value = PlayerEvent.ShowError },
                    { events.value = PlayerEvent.OpenZenviZo }
                )
            }
        } else {
            viewModelScope.launch {
                saveSelectedLessonUseCase(
                    com.google.gson.internal.b_2.e(LessonDetailRequests.challengeDetails(lessonDetails))
                ).fold(
                    { events.value = PlayerEvent.ShowError },
                    { events.value = PlayerEvent.OpenZenviZo }
                )
            }
        }
    }

    fun togglePlayback() {
        if (player.isPlaying) {
            pausePlayback()
        } else {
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
                    exoPlayer.setPlayWhenReady(true)
                    val videoPlayer = playerService.videoPlayer
                    videoPlayer?.setPlayWhenReady(true)
                }
            }
            setState(getCurrentState().copy(playPauseButtonIconRes = R.drawable.ic_pause))
        }
    }

    fun releasePlayer() {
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
        } catch (e: gp.n_2) {
            vr.a_2.c(e)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        this.isSeeking = true
    }

    fun restoreSoundSettings() {
        viewModelScope.launch {
            soundSettingsFlow().collect { (videoVolume, soundVolume) ->
                videoVolume.fold({ }, { player.volume = it / 100.0f })
                soundVolume.fold({ }, { audioPlayer.volume = it / 100.0f })
            }
        }
    }

    inner class LessonPlayerListener : Player.EventListener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val mediaId = mediaItem?.mediaId
            val videoId = LessonDetailRequests.lessonDetails(lessonDetails).videoId
            val isLessonVideo = mediaId == (videoId ?: "")
            if (isLessonVideo) {
                player.volume = 1.0f
            } else {
                restoreSoundSettings()
                playbackPosition = 0L
                lastTimestamp = Timestamp()
            }
            events.value = if (isLessonVideo) PlayerEvent.Ready else PlayerEvent.NotReady
            if (reason == 1) {
                events.value = PlayerEvent.DurationChanged(player.duration)
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            if (state != 3) {
                if (state == 4) {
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
                    if (step >= 50) {
                        viewModelScope.launch {
                            sendLessonInfo()
                            saveGoogleFitStatistics { showCompletion() }
                        }
                    } else {
                        saveGoogleFitStatistics { events.value = PlayerEvent.BelroVio }
                    }
                }
            } else {
                if (!playbackStarted) {
                    playbackStarted = true
                    viewModelScope.launch(bq.s0_2.a) {
                        galvenorService.trackLessonStarted(LessonDetailRequests.lessonDetails(lessonDetails))
                    }
                }
                events.value = PlayerEvent.DurationChanged(player.duration)
            }
        }
    }

    inner class ChallengePlayerListener : Player.EventListener {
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
            events.value = if (isLessonVideo && soundsFlagActive) PlayerEvent.Ready else PlayerEvent.NotReady
            if (reason == 1) {
                events.value = PlayerEvent.DurationChanged(player.duration)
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
                            setChallengeDayCompletedUseCase(LessonDetailRequests.challengeDetails(lessonDetails))
                            sendLessonInfo()
                            saveGoogleFitStatistics { showCompletion() }
                        }
                    } else {
                        saveGoogleFitStatistics { events.value = PlayerEvent.BelroVio }
                    }
                }
            } else {
                if (!playbackStarted) {
                    playbackStarted = true
                    viewModelScope.launch(bq.s0_2.a) {
                        galvenorService.trackChallengeDayStarted(LessonDetailRequests.challengeDetails(lessonDetails))
                    }
                    viewModelScope.launch {
                        setChallengeDayStartedUseCase(LessonDetailRequests.challengeDetails(lessonDetails))
                    }
                }
                events.value = PlayerEvent.DurationChanged(player.duration)
            }
        }
    }

    inner class BasicPlayerListener : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state != 3) {
                if (state == 4) {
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
                events.value = PlayerEvent.DurationChanged(player.duration)
            }
        }
    }
}
