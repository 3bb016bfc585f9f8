/*
 * Stores a new birthdate, given as a Long, by copying the view model's current state with only
 * that field replaced.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

class OnUpdateBirthdateFunction(private val viewModel: EditProfileViewModel) : (Long) -> Unit {
    override fun invoke(birthdate: Long) {
        viewModel.setState(
            viewModel.getState2().copy(
                birthdate = birthdate
            )
        )
    }
}
