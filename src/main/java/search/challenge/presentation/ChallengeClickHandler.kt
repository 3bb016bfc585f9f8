/*
 * Handles a tap on a search result by hiding the keyboard, then having the navigator open that
 * challenge.
 */
package search.challenge.presentation

import app.search.ui.SearchChallengeUiEntity
import keyboard.hideKeyboard

internal class ChallengeClickHandler(
    private val fragment: SearchChallengeFragment
) : (SearchChallengeUiEntity) -> Unit {

    override fun invoke(item: SearchChallengeUiEntity) {
        fragment.binding.root.hideKeyboard()
        fragment.viewModel.navigator.navigateToChallenge(item.challengeId)
    }
}
