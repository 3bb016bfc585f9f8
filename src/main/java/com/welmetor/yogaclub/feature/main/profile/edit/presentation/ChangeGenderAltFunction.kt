/*
 * Asks the edit-profile view model's navigator to open the gender change screen.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

class ChangeGenderAltFunction(private val viewModel: EditProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openChangeGender()
    }
}
