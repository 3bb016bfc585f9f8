package app.player.flow

import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.launch
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel

// The player screen's members as its popups' listeners call them.

fun PlayerFragment.getViewModel(): PlayerViewModel = viewModel

fun PlayerViewModel.getViewState(): PlayerViewState = state

/** The video's player, whose volume the video volume bar sets. */
fun PlayerViewModel.audioController(): Player = player

/** The background sound [index] chosen in the sounds popup is kept and played. */
suspend fun soundsDialogSave(viewModel: PlayerViewModel, index: Int) = viewModel.saveSoundSelection(index)

/** The sound volume bar moved: the background sound follows. */
fun videoVolumeChange(viewModel: PlayerViewModel, progress: Int) = viewModel.setSoundVolume(progress)

/** The sound volume bar let go: its level is kept. */
suspend fun videoVolumeStop(viewModel: PlayerViewModel) = viewModel.saveSoundVolume()

/** The video volume bar let go: its level is kept. */
suspend fun soundVolumeStop(viewModel: PlayerViewModel) = viewModel.saveVideoVolume()

/** The "work music" switch: the choice is kept in the ViewModel's scope. */
fun setNeedDetailInstructionsLater(viewModel: PlayerViewModel, isNeeded: Boolean) =
    viewModel.viewModelScope.launch { viewModel.setNeedDetailInstructions(isNeeded) }
