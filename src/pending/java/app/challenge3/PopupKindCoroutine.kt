/*
 * Sets the view model's popupKind to the value returned by fetchUserId.
 */
package app.challenge3

import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel

suspend fun PopupKindCoroutine(model: ChallengeDayViewModel) {
  model.popupKind = model.availableSubscriptionsRepository.fetchUserId()
}
