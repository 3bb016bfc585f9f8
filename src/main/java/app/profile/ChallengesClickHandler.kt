/*
 * Opens the challenges screen through the profile view model's navigator when invoked as a click
 * callback.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

internal class ChallengesClickHandler(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openChallengesScreen()
    }
}
