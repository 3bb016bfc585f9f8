/*
 * Drives the sound picker: it queues every Sound in the player paused, loads the saved selection,
 * and turns each player tick into the SoundUiEntity list held in state. currentIndex is the
 * checked row that saving persists, while newIndex is the row being played, whose time, progress
 * and playing flag come from the player. Each tick rebuilds the list from the string array, so all
 * other rows show the buildSoundItems defaults. Row ids are string-array positions and also index
 * Sound.values(), so both need the same order.
 */
package com.welmetor.yogaclub.feature.soundplayer

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util
import app.domain.GetSoundsFlagUseCase as GetSelectedSoundIndexUseCase
import app.domain.SetSelectedSoundIndexUseCase
import either.onSuccess
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.launch
import resources.ResourceProvider
import sound.Sound
import sound.ui.SoundUiEntity
import app.soundplayer.NoOpSoundEvent
import app.soundplayer.SoundPlayerViewState

class SoundPlayerViewModel(
    private val getSelectedSoundIndexUseCase: GetSelectedSoundIndexUseCase,
    private val setSelectedSoundIndexUseCase: SetSelectedSoundIndexUseCase,
    internal val playerDelegate: PlayerDelegate,
    private val resourceProvider: ResourceProvider,
): BaseViewModel<SoundPlayerViewState>(SoundPlayerViewState()) {

    /**
     * Emits only when the list differs from the previous one, so ticks that change nothing do not
     * reach observers.
     */
    val sounds = stateLiveData.map { it.soundsList }.distinctUntilChanged()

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
        // Buffering ticks are skipped, which leaves the last shown progress in place.
        if (playerState.playbackState != Player.STATE_BUFFERING) {
            val soundsList = buildSoundItems()

            val index = soundsList.indexOfFirst {
                it.id == newIndex
            }
            val sound = soundsList[index]

            // Remaining playback time
            val position = playerState.contentDuration - playerState.contentPosition
            // Example: a duration of 120000 ms and a position of 30000 ms leave 90000 ms, shown as
            // 01:30. progress and max take the raw millisecond values.
            soundsList[index] = sound.copy(
                duration = Util.getStringForTime(formatBuilder, formatter, position),
                isPlaying = playerState.isPlaying,
                progress = playerState.contentPosition.toInt(),
                max = playerState.contentDuration.toInt()
            )

            state = state.copy(soundsList = soundsList)
        }
    }

    private fun buildSoundItems(): MutableList<SoundUiEntity> {
        val stringArray = resourceProvider.getStringArray()
        val soundItems = mutableListOf<SoundUiEntity>()
        stringArray.forEachIndexed { index, soundTitle ->
            soundItems.add(
                SoundUiEntity(
                    id = index,
                    title = soundTitle,
                    duration = "02:00",
                    isChecked = index == currentIndex,
                    isPlaying = false,
                    progress = 0,
                    max = 0
                )
            )
        }
        return soundItems
    }

    override fun onCleared() {
        playerDelegate.release()
    }

    /**
     * Only moves the check mark; nothing is played or saved until the dialog's save.
     */
    fun onSoundCheckedListener(sound: SoundUiEntity) {
        currentIndex = sound.id
        state = state.copy(soundsList = buildSoundItems())
    }

    /**
     * Plays the tapped sound from its raw resource, which replaces the queued playlist.
     */
    fun onSoundPlayingItemChangeListener(sound: SoundUiEntity) {
        newIndex = sound.id
        playerDelegate.playRawResource(Sound.values()[sound.id].resId)
    }

    fun onSoundsDialogSaveClicked() {
        viewModelScope.launch {
            setSelectedSoundIndexUseCase(currentIndex)
            events += NoOpSoundEvent
        }
    }

    companion object
}
