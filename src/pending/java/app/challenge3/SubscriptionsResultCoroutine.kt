/*
 * Forwards a successful Boolean result to SubscriptionsResultHandler; a failure causes no action
 * here.
 */
package app.challenge3

import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel
import either.Either
import either.onSuccess

suspend fun SubscriptionsResultCoroutine(model: ChallengeDayViewModel, it: Either<Throwable, Boolean>) {
    it.onSuccess(SubscriptionsResultHandler(model))
}
