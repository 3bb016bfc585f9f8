/*
 * Passes the mapped current challenge day's id to the day-started use case; the !! operator throws
 * NullPointerException when that id is null.
 */
package app.player.flow

import app.challenge.ChallengeDayMapper
import app.domain.SetChallengeDayStartedUseCase
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel

/**
 * Marks current challenge day as started.
 */
suspend fun setChallengeDayStarted(viewModel: PlayerViewModel) {
    viewModel.getSetChallengeDayStartedUseCase()
        .invoke(SetChallengeDayStartedUseCase.SetChallengeDayStartedParams(ChallengeDayMapper.map(viewModel.getCurrentDay()).dayId!!))
}
