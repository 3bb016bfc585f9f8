/*
 * Stores a challenge day's UI model on the view model and in a copy of its view state; a null day
 * clears both.
 */
package app.challenge3

import app.challenge2.ChallengeDay
import app.lesson.ui.toUiModel
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel

suspend fun ChallengeDayStateCoroutine(model: ChallengeDayViewModel, challengeDay: ChallengeDay?) {
    val entity = if (challengeDay != null) toUiModel(challengeDay, model.resourceProvider, null) else null
    model.challengeDayEntity = entity
    // The cast throws if state holds any other type.
    val currentState = model.state as ChallengeDayViewState
    val newState = currentState.copy(
        challengeDayEntity = entity
    )
    model.state = newState
}
