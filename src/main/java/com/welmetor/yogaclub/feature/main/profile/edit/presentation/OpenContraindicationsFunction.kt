/*
 * Opens the contraindications screen through the edit-profile view model's navigator each time it
 * is called.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

class OpenContraindicationsFunction(private val viewModel: EditProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openContraindications()
    }
}
