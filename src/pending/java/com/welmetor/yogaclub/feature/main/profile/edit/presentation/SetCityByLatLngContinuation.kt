/*
 * Launches a CheckCityCoroutine built from the edit-profile view model as a new coroutine.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import editprofile.CheckCityCoroutine

// Starts the city lookup in the view model's own scope.
class SetCityByLatLngContinuation(private val viewModel: EditProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // invoke returns right after launching; the lookup keeps running in viewModelScope and is
        // cancelled when the view model is cleared.
        this.viewModel.viewModelScope.launch(
            block = CheckCityCoroutine(this.viewModel)
        )
    }
}
