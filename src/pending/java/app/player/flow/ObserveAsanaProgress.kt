/*
 * Copies every asana progress emission into the view state, including its image URL. A null
 * emission clears both fields.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel

private suspend fun observeAsanaProgress(viewModel: PlayerViewModel) {
    viewModel.run {
        asanaProgress.collect {
            setState(
                state.copy(
                    asanaImgUrl = it?.imgUrl,
                    asanaProgressUiEntity = it
                )
            )
        }
    }
}
