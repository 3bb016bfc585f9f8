package com.welmetor.yogaclub.feature.main.complaint.form.registered.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import complaint.CreateAnalyticsUseCase
import domain.GetUserProfileUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.Navigator
import app.common.observers.BaseViewModel
import complaint.registered.SendRegisteredComplaintUseCase
import complaint.registered.ui.RegisteredComplaintViewState

internal class RegisteredComplaintViewModel(
    private val navigator: Navigator,
    private val createAnalyticsUseCase: CreateAnalyticsUseCase,
    private val sendRegisteredComplaintUseCase: SendRegisteredComplaintUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase
): BaseViewModel<RegisteredComplaintViewState>(RegisteredComplaintViewState()) {

    val titleLiveData = Transformations.distinctUntilChanged(
        Transformations.map(liveData) { it.title }
    )

    val bodyLiveData = Transformations.distinctUntilChanged(
        Transformations.map(liveData) { it.body }
    )

    val submitError: LiveData<Boolean> = Transformations.distinctUntilChanged(
        Transformations.map(liveData) { it.isShowErrorMessage }
    )

    fun onBackPressed() {
        viewModelScope.launch {
            delay(100)
            navigator.navigateBack()
        }
    }
}
