/*
 * Acts only when the new value differs from isSyviRixAvailable: it stores it, releases the player,
 * clears the challenge day and lesson details from the view state, then reloads lesson details.
 */
package app.challenge3

import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel

class SubscriptionsResultHandler(private val model: ChallengeDayViewModel) : Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    if (model.isSyviRixAvailable != it) {
      model.isSyviRixAvailable = it
      model.playerDelegate.release()
      val currentState = model.state as ChallengeDayViewState
      val newState = currentState.copy(
              challengeDayEntity = null,
              lessonDetails = null
      )
      model.state = newState
      model.loadLessonDetails()
    }
  }
}
