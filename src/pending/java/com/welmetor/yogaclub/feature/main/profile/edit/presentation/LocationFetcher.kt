/*
 * Reads the last known location once and, when there is one, passes it to the view model to set
 * the city. A null location does nothing, and any exception is logged instead of being thrown.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import android.util.Log
import location.LocationUtils

internal class LocationFetcher(private val fragment: EditProfileFragment):

    () -> Unit {
    override fun invoke() {
        try {
            val location = LocationUtils.getLastLocation(fragment.requireContext())
            if (location != null) {
                fragment.viewModel.setCityByLatLng(location)
            }
        } catch (error: Exception) {
            Log.e("testLoc", "ERROR", error)
        }
    }
}
