package com.welmetor.yogaclub.feature.soundplayer

import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util
import domain.GetSelectedSoundIndexUseCase
import app.domain.SetSelectedSoundIndexUseCase
import either.onSuccess
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.launch
import resources.ResourceProvider
import sound.Sound
import sound.ui.SoundUiEntity
import app.soundplayer.SoundPlayerViewState

class SoundPlayerViewModel(
    private val getSelectedSoundIndexUseCase: GetSelectedSoundIndexUseCase,
    private val setSelectedSoundIndexUseCase: SetSelectedSoundIndexUseCase,
    private val playerDelegate: PlayerDelegate,
    private val resourceProvider: ResourceProvider,
): BaseViewModel<SoundPlayerViewState>(SoundPlayerViewState()) {

    val sounds = Transformations.distinctUntilChanged(
        Transformations.map(stateLiveData) { it.soundsList }
    )

    private val formatBuilder: StringBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    private var currentIndex: Int = 0
    private var newIndex: Int = 0

    init {
        playerDelegate.initialize(viewModelScope, ::onPlayerEvent)
        val soundResIds = Sound.values().map { it.resId }
        // Queue every sound without starting playback
        playerDelegate.tickerJob?.cancel()
        soundResIds.forEach {
            playerDelegate.tickerJob?.cancel()
            playerDelegate.playWhenReady = false
            playerDelegate.addMediaItem(playerDelegate.createMediaItem(it))
        }
        playerDelegate.prepare()
        playerDelegate.tickerJob = playerDelegate.startTickerJob()

        viewModelScope.launch {
            getSelectedSoundIndexUseCase(Unit).collect {
                it.onSuccess { index ->
                    newIndex = index ?: 0
                    currentIndex = newIndex
                    state = state.copy(soundsList = buildSoundItems())
                }
            }
        }
    }

    private fun onPlayerEvent(playerState: PlayerDelegate.PlayerState) {
        if (playerState.playbackState != Player.STATE_BUFFERING) {
            val soundsList = buildSoundItems()

            val index = soundsList.indexOfFirst {
                it.id == newIndex
            }
            val sound = soundsList[index]

            // Remaining playback time
            val position = playerState.contentDuration - playerState.contentPosition
            soundsList[index] = sound.copy(
                time = Util.getStringForTime(formatBuilder, formatter, position),
                isPlaying = playerState.isPlaying,
                progress = playerState.contentPosition.toInt(),
                max = playerState.contentDuration.toInt()
            )

            state = state.copy(soundsList = soundsList)
        }
    }

    private fun buildSoundItems(): MutableList<SoundUiEntity> {
        val stringArray = resourceProvider.getSoundTitles()
        val soundItems = mutableListOf<SoundUiEntity>()
        stringArray.forEachIndexed { index, soundTitle ->
            soundItems.add(
                SoundUiEntity(
                    id = index,
                    title = soundTitle,
                    time = "02:00",
                    isActive = index == currentIndex,
                    isPlaying = false,
                    progress = 0,
                    max = 0
                )
            )
        }
        return soundItems
    }

    override fun onCleanup() {
        playerDelegate.release()
    }

    companion object
}
