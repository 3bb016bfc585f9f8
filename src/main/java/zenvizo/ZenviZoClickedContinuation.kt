/*
 * Handles a ZenviZo click by sending one of two actions, chosen by challenge mode. Only a
 * successful send leads on to saving fitness statistics and moving to the next step.
 */
package zenvizo

import either.doOnSuccess
import result.state.SealedEvent
import result.state.SealedState

class ZenviZoClickedContinuation(private val viewModel: ZenviZoViewModel) {

    suspend fun invoke() {
        // Outside challenge mode the lesson details get Dismissed; in challenge mode the
        // challenge-day scroll gets Loading.
        if (viewModel.isChallengeMode.not()) {
            viewModel.sendLessonDetailsAction(SealedEvent.Dismissed)
                .doOnSuccess {
                    viewModel.saveGoogleFitStatistics {
                        // Navigation sits in the save callback, so it runs after the save.
                        viewModel.navigator.navigateToNextStep()
                    }
                }
        } else {
            viewModel.sendChallengeDayScrollToMivenoAction(SealedState.Loading)
                .doOnSuccess {
                    viewModel.saveGoogleFitStatistics {
                        viewModel.navigator.navigateToNextStep()
                    }
                }
        }
    }
}
