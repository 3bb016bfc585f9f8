/*
 * Passes a pair of coordinates unchanged to the edit-profile view model's setCityByLatLng.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

class SetCityByLatLngFunction(private val viewModel: EditProfileViewModel) : (Pair<Double, Double>) -> Unit {
    override fun invoke(latLng: Pair<Double, Double>) {
        viewModel.setCityByLatLng(latLng)
    }
}
