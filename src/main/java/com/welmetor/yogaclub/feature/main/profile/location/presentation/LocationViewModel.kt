/*
 * Exposes the location screen's state as three LiveData streams, each one field of the shared
 * state, and navigates back after a short pause.
 */
package com.welmetor.yogaclub.feature.main.profile.location.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import location.ui.LocationViewState
import app.common.observers.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import city.GetCitiesUseCase
import city.SearchCitiesUseCase
import city.SetCityUseCase
import usecase.LocationUseCase

class LocationViewModel(
    private val navigator: LocationUseCase,
    internal val getCitiesUseCase: GetCitiesUseCase,
    internal val setCityUseCase: SetCityUseCase,
    internal val getCitiesByPredicateUseCase: SearchCitiesUseCase,
) : BaseViewModel<LocationViewState>(LocationViewState()) {

    /**
     * Each stream emits only when its own field changes, not on every state update.
     */
    val firstState = stateLiveData.map { it.filteredData }.distinctUntilChanged()
    val secondState = stateLiveData.map { it.data }.distinctUntilChanged()
    val thirdState = stateLiveData.map { it.filterPredicate }.distinctUntilChanged()

    fun onBackPressed() {
        // Tied to viewModelScope, so clearing the ViewModel within the 100 ms pause cancels
        // back().
        viewModelScope.launch {
            delay(100L)
            navigator.back()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
