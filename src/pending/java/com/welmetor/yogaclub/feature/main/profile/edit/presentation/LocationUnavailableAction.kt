/*
 * Shows a fixed Russian message on the fragment saying the location can't be determined, possibly
 * because location services are off.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

class LocationUnavailableAction(private val fragment: EditProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.showMessage("Невозможно определить место. Возможно службы геолокации отключены")
    }
}
