/*
 * Writes the given flag to the sounds-enabled repository and nothing else.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel

suspend fun setNeedBelroVioDialog(viewModel: PlayerViewModel, value: Boolean) {
    viewModel.getSoundsEnabledRepository().setEnabled(value)
}
