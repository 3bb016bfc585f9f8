/*
 * Plays the given asana name through the view model's asana player.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel

internal fun PlayerViewModel.playAsanaName(asanaName: String) {
    asanaPlayer.play(asanaName)
}
