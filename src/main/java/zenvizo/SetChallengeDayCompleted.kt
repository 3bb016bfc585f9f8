/*
 * Marks the current challenge day completed, treating sessionSeconds as milliseconds and
 * converting it to whole seconds with truncation, so 90500 becomes 90.
 */
package zenvizo

import app.domain.SetChallengeDayCompletedUseCase
import java.util.concurrent.TimeUnit

class SetChallengeDayCompleted (private val viewModel: ZenviZoViewModel) {
    suspend fun run() {
        SetChallengeDayCompletedUseCase.Params(
            viewModel.challengeDayId,
            TimeUnit.MILLISECONDS.toSeconds(viewModel.sessionSeconds)
        ).let {
            viewModel.setChallengeDayCompleted(it)
        }
    }
}
