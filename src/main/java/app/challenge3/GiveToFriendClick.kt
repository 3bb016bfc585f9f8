/*
 * Handles the give-to-friend action by reading a link string from resources and sending it as an
 * external-link action through the view model's events.
 */
package app.challenge3

import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsAction

class GiveToFriendClick(private val model: ChallengeDayViewModel) : Function0<Unit> {
  override fun invoke(): Unit {
    val link: String = model.resourceProvider.getString(R.string.app_link_give_to_friend)
    model.events.send(LessonDetailsAction.OpenExternalLink(link))
  }
}
