/*
 * Keeps the complaint form's state as a ComplaintViewState in BaseViewModel and exposes its email,
 * name, body and showErrorMessage as separate LiveData. Back navigation is delayed briefly inside
 * viewModelScope.
 */
package com.welmetor.yogaclub.feature.main.complaint.form.unregistered.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import complaint.CreateAnalyticsUseCase
import complaint.SendComplaintUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.ComplaintNavigator
import presentation.ui.ComplaintViewState

internal class ComplaintViewModel(
    internal val navigator: ComplaintNavigator,
    internal val createAnalyticsUseCase: CreateAnalyticsUseCase,
    internal val sendComplaintUseCase: SendComplaintUseCase,
) : BaseViewModel<ComplaintViewState>(ComplaintViewState()) {

    /**
     * Each projection emits only when its own field changes, so updating another field does not
     * re-notify this observer.
     */
    val emailState = stateLiveData.map { it.email }.distinctUntilChanged()
    val nameState = stateLiveData.map { it.name }.distinctUntilChanged()
    val bodyState = stateLiveData.map { it.body }.distinctUntilChanged()
    val submitState = stateLiveData.map { it.showErrorMessage }.distinctUntilChanged()

    fun onBackPressed() {
        viewModelScope.launch {
            // If the ViewModel is cleared within these 100 ms, viewModelScope cancels the
            // coroutine and back is never called.
            delay(100L)
            navigator.back()
        }
    }
}
