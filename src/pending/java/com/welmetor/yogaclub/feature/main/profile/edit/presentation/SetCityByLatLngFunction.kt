package com.welmetor.yogaclub.feature.main.profile.edit.presentation

class SetCityByLatLngFunction(private val viewModel: EditProfileViewModel) : (Pair<*, *>) -> Unit {
    override fun invoke(latLng: Pair<*, *>) {
        viewModel.setCityByLatLng(latLng)
    }
}
