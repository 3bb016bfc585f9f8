/*
 * After a successful lesson save, releases the player and opens the lesson player with the
 * challenge and day ids plus custom fields built from the view model.
 */
package app.challenge3

import api.request.CustomFields
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel

class ZenviZoSuccessHandler(private val model: ChallengeDayViewModel) : Function1<Unit, Unit> {
  override fun invoke(it: Unit) {
    model.playerDelegate.release()
    val challengeId = model.contentId
    val dayId: String = model.dayId.toString()
    val lessonId = model.lessonId
    // True only when dayIndex equals lessonId.
    val dayMatchesLesson: Boolean = model.dayIndex == model.lessonId
    val dayIndex = model.dayIndex
    model.navigator.navigateToLessonPlayer(challengeId, dayId, CustomFields(lessonId, dayMatchesLesson, dayIndex, model.formatCurrentDate()))
  }
}
