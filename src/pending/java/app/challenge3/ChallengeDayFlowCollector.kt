/*
 * Collects challenge-day results from a flow and, for each successful value, including null,
 * updates the view model's challenge-day state; a failure causes no update.
 */
package app.challenge3

import app.challenge2.ChallengeDay
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel
import either.Either
import either.doOnSuccess
import kotlinx.coroutines.flow.FlowCollector

class ChallengeDayFlowCollector(private val model: ChallengeDayViewModel) : FlowCollector<Either<Throwable, ChallengeDay?>> {
  override suspend fun emit(value: Either<Throwable, ChallengeDay?>) {
    value.doOnSuccess { ChallengeDayStateCoroutine(model, it) }
  }
}
