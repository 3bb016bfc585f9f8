/*
 * Forwards a coordinate pair to setCityByLatLng; the held object must be an EditProfileViewModel,
 * or the cast throws.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

internal class CityByLatLngRef(private val viewModel: Any) : (Pair<Double, Double>) -> Unit {

    override fun invoke(latLng: Pair<Double, Double>) {
        (viewModel as EditProfileViewModel).setCityByLatLng(latLng)
    }
}
