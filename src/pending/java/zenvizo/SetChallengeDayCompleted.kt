package zenvizo

import app.domain.SetChallengeDayCompletedUseCase
import java.util.concurrent.TimeUnit

class SetChallengeDayCompleted (private val viewModel: ZenviZoViewModel) {
    suspend fun run() {
        SetChallengeDayCompletedUseCase.SetChallengeDayCompletedParams(
            viewModel.challengeDay,
            TimeUnit.MILLISECONDS.toSeconds(viewModel.sessionSeconds)
        ).let {
            viewModel.setChallengeDayCompleted(it)
        }
    }
}
