/*
 * Holds the registered-complaint form state in the base view model and exposes its title, body and
 * error flag as LiveData that emit only when that field changes. Back navigation runs in a
 * coroutine after a short delay.
 */
package com.welmetor.yogaclub.feature.main.complaint.form.registered.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import complaint.CreateAnalyticsUseCase
import app.domain.GetUserProfileUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.Navigator
import app.common.observers.BaseViewModel
import complaint.registered.SendRegisteredComplaintUseCase
import complaint.registered.ui.RegisteredComplaintViewState

class RegisteredComplaintViewModel(
    internal val navigator: Navigator,
    internal val createAnalyticsUseCase: CreateAnalyticsUseCase,
    internal val sendRegisteredComplaintUseCase: SendRegisteredComplaintUseCase,
    internal val getUserProfileUseCase: GetUserProfileUseCase
): BaseViewModel<RegisteredComplaintViewState>(RegisteredComplaintViewState()) {

    /**
     * distinctUntilChanged keeps a state update that changes only another field from re-emitting
     * the same title.
     */
    val titleLiveData = stateLiveData.map { it.title }.distinctUntilChanged()

    val bodyLiveData = stateLiveData.map { it.body }.distinctUntilChanged()

    val submitError: LiveData<Boolean> = stateLiveData.map { it.isShowErrorMessage }.distinctUntilChanged()

    fun onBackPressed() {
        viewModelScope.launch {
            // If the view model is cleared within these 100 ms, viewModelScope cancels the
            // coroutine and navigateBack is never called.
            delay(100)
            navigator.navigateBack()
        }
    }
}
