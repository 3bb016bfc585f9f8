/*
 * Restarts the challenge for the current content id, and only after the restart call returns does
 * it close through the challenge navigator and then open day 1 of the same challenge.
 */
package app.challenge3

import challenge.details.domain.RestartChallengeUseCase
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel

suspend fun RestartClickCoroutine(model: ChallengeDayViewModel) {
    val restartChallenge = model.restartChallengeUseCase
    val params = RestartChallengeUseCase.Params(model.contentId)
    restartChallenge.invoke(params)
    model.challengeNavigator.close()
    val challengeNavigator = model.challengeNavigator
    challengeNavigator.navigateToChallengeDay(model.contentId, 1)
}
