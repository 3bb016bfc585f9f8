/*
 * Click callback that sends the profile view model's navigator to the edit-profile screen.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

internal class EditProfileClickHandler(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openEditProfile()
    }
}
