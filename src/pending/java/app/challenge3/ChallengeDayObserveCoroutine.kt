/*
 * Starts observing the challenge day for the view model's challenge id and feeds every emission
 * into a ChallengeDayFlowCollector, suspending while the flow is collected.
 */
package app.challenge3

import challenge.details.domain.ChallengeDayFetcher
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel

suspend fun ChallengeDayObserveCoroutine(model: ChallengeDayViewModel) {
    val flow = io.sentry.android.ndk.a_2.h(model.observeChallengeDayUseCase.fetch(
        ChallengeDayFetcher.Params(model.challengeId)))
    val collector = ChallengeDayFlowCollector(model)
    flow.collect(collector)
}
