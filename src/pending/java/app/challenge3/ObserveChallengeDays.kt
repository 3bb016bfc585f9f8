/*
 * Collects the challenge days for the model's challengeDay in the model's scope. Each successful
 * result updates the completed count and the day entities on challengeDetails, then copies
 * challengeDetails into the view state.
 */
package app.challenge3

import app.challenge2.ChallengeDay
import app.lesson.ui.toUiModel
import challenge.details.domain.ObserveChallengeDaysUseCase
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDetailsViewModel
import functional.onSuccess
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun ChallengeDetailsViewModel.observeChallengeDays() {
    io.sentry.android.ndk.a_2.h(observeChallengeDaysUseCase(ObserveChallengeDaysUseCase.Params(challengeDay)))
        .onEach {
            either -> either.onSuccess(::emitChallengeDays)
        }
        .launchIn(scope)
}

private fun ChallengeDetailsViewModel.emitChallengeDays(challengeDays: List<ChallengeDay>?) {
    challengeDays?.let {
        // Counts finished days, so three days with two finished give 2. If challengeDetails is
        // null, both assignments are skipped, but setState still runs and stores null. A null list
        // changes nothing.
        challengeDetails?.daysCompletedCount = it.count { it.finished }
        challengeDetails?.days = it.map { it.toUiModel(resourceProvider, it.lesson) }
        setState { copy(selectedChallengeDetailUiEntity = this@emitChallengeDays.challengeDetails) }
    }
}
