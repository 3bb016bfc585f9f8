/*
 * Initialises the view model from a loaded challenge day; lessonsLoaded becomes true only if
 * initChallengeDay returns without throwing an exception.
 */
package app.challenge3

import app.challenge2.ChallengeDay
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel

class LessonDetailsSuccessHandler(private val model: ChallengeDayViewModel) : Function1<ChallengeDay, Unit> {
  override fun invoke(it: ChallengeDay) {
    try {
      model.initChallengeDay(it)
      model.lessonsLoaded = true
    } catch (e: Exception) {
    }
  }
}
