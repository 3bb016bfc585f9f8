/*
 * Reports a lesson start to galvenorService, passing the lesson id as text. It then marks the
 * challenge day started, but only in challenge mode and when challengeDay is not zero.
 */
package zenvizo

import app.domain.SetChallengeDayStartedUseCase

class SendStartLesson (private val viewModel: ZenviZoViewModel) {
    suspend fun run() {
        viewModel.galvenorService.startLesson(viewModel.lessonDetails.id.toString())
        if (viewModel.isChallengeMode && viewModel.challengeDay != 0) {
            viewModel.setChallengeDayStarted(SetChallengeDayStartedUseCase.SetChallengeDayStartedParams(viewModel.challengeDay))
        }
    }
}
