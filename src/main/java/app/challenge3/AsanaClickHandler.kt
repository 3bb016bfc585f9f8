/*
 * Handles a tap on a lesson asana by passing that asana to the view model's navigator to open it.
 */
package app.challenge3

import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel
import ui.lessondetails.LessonAsana as AsanaLessonUiEntity

class AsanaClickHandler(private val model: ChallengeDayViewModel) : Function1<AsanaLessonUiEntity, Unit> {
  override fun invoke(lessonAsana: AsanaLessonUiEntity) {
    model.navigator.navigateToAsana(lessonAsana)
  }
}
