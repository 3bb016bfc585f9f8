/*
 * Runs after the play button animation: hides the button, makes imgAsana fully opaque, resumes or
 * starts lesson audio, then restarts the asana timer and marks it enabled in the view state.
 */
package zenvizo

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.binding.FragmentZenviZoBinding
import kotlinx.coroutines.launch
import sound.ui.SoundResourceMapper

class PlayBtnAnimationFinishedAction(
    private val binding: FragmentZenviZoBinding,
    private val fragment: ZenviZoFragment
) : () -> Unit {
    override fun invoke() {
        binding.btnPlay.visibility = View.GONE
        binding.imgAsana.alpha = 1f

        with(fragment.viewModel) {
            // secondsPlayed of 0 means a fresh start with a new googleFitSession; any other value
            // resumes the voice players.
            if (secondsPlayed != 0L) {
                voicePlayer.startPlayback(true)
                voiceDetailedPlayer.startPlayback(true)
                if (isSoundMuted) {
                    isSoundMuted = !isSoundMuted
                    soundPlayer.playRawResource(SoundResourceMapper.map(playState))
                } else {
                    soundPlayer.startPlayback(true)
                }
            } else {
                googleFitSession = Timestamp2()
                viewModelScope.launch {
                    playBtnAnimationFinished(fragment.viewModel)
                }
                soundPlayer.playRawResource(SoundResourceMapper.map(playState))
                isSoundMuted = false

            }
            // Cancelling first keeps a single ticker running; otherwise repeated calls would stack
            // tickers.
            sessionJob?.cancel()
            sessionJob = viewModelScope.launch {
                asanaTimerTicker(fragment.viewModel)
            }
            setState(state.copy(isAsanaTimerEnabled = true))
        }
    }
}
