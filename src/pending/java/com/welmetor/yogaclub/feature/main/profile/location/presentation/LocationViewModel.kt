package com.welmetor.yogaclub.feature.main.profile.location.presentation

import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import location.ui.LocationViewState
import app.common.observers.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vj.GetCitiesUseCase
import vj.SearchCitiesUseCase
import vj.SetCityUseCase
import ym.LocationUseCase

class LocationViewModel(
    private val navigator: LocationUseCase,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val setCityUseCase: SetCityUseCase,
    private val getCitiesByPredicateUseCase: SearchCitiesUseCase,
) : BaseViewModel<LocationViewState>(LocationViewState()) {

    val firstState = Transformations.distinctUntilChanged(Transformations.map(state) { it.data })
    val secondState = Transformations.distinctUntilChanged(Transformations.map(state) { it.filteredData })
    val thirdState = Transformations.distinctUntilChanged(Transformations.map(state) { it.filterPredicate })

    fun onBackPressed() {
        viewModelScope.launch {
            delay(100L)
            navigator.back()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
