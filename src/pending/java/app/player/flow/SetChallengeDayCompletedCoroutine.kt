/*
 * Builds completion params from the mapped current challenge day's id and the playback position in
 * whole seconds, then passes them to the use case; a null dayId throws NullPointerException
 * through the !! operator.
 */
package app.player.flow

import app.challenge.ChallengeDayMapper
import app.domain.SetChallengeDayCompletedUseCase
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import java.util.concurrent.TimeUnit

/**
 * Marks current challenge day as completed.
 */
suspend fun setChallengeDayCompleted(viewModel: PlayerViewModel) {
    viewModel.getSetChallengeDayCompletedUseCase()
        .invoke(
            SetChallengeDayCompletedUseCase.SetChallengeDayCompletedParams(
                dayId = ChallengeDayMapper.map(viewModel.getCurrentDay()).dayId!!,
                lastMillisSecond = TimeUnit.MILLISECONDS.toSeconds(viewModel.getCurrentPositionMs())
            )
        )
}
