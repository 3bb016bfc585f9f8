/*
 * Opens the change-email screen through the view model's navigator, passing the current state's
 * confirmedEmail and then email, both read at call time.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

class ChangeEmailFunction(private val viewModel: EditProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openChangeEmail(
            this.viewModel.getState2().confirmedEmail,
            this.viewModel.getState2().email
        )
    }
}
