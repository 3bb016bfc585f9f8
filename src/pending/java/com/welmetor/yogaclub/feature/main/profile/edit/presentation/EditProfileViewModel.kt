package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.domain.DeleteAccountUseCase
import app.model.City2
import editprofile.EditProfileViewState
import feature.subscriptions.domain.SubscriptionsRemoteSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import usecase.EditProfileUseCase
import usecase.GetCurrentCityUseCase
import usecase.SetCityByLatLngUseCase
import usecase.SetCityUseCase
import usecase.UpdateAvatarUseCase
import navigation.Navigator

class EditProfileViewModel(
    private val navigator: Navigator,
    private val editProfileUseCase: EditProfileUseCase,
    private val updateAvatarUseCase: UpdateAvatarUseCase,
    private val setCityByLatLngUseCase: SetCityByLatLngUseCase,
    private val checkNewCityUseCase: GetCurrentCityUseCase,
    private val getUserProfileUseCase: DeleteAccountUseCase,
    private val setCityUseCase: SetCityUseCase,
    private val availableSubscriptionsRepository: SubscriptionsRemoteSource,
): BaseViewModel<EditProfileViewState>(EditProfileViewState()) {

    var currentCity: City2? = null
    val nameLiveData = state.map { it.name }.distinctUntilChanged()
    val cityNameLiveData = state.map { it.location?.longName }.distinctUntilChanged()
    val surnameLiveData = state.map { it.surname }.distinctUntilChanged()
    val birthDateLiveData = state.map { it.birthDate }.distinctUntilChanged()
    val emailLiveData = state.map { it.email }.distinctUntilChanged()
    val phoneLiveData = state.map { it.phone }.distinctUntilChanged()
    val genderLiveData = state.map { it.gender }.distinctUntilChanged()

    fun onBackPressed() {
        viewModelScope.launch {
            setCityUseCase(SetCityUseCase.SetCityParams(null))
            delay(100L)
            navigator.navigateBack()
        }
    }

    fun setCityByLatLng(latLng: Pair<Double, Double>) {
        viewModelScope.launch {
            setCityByLatLngUseCase(SetCityByLatLngUseCase.LatLngParams(latLng.first, latLng.second)).fold(
                {
                    viewModelScope.launch {
                        checkNewCityUseCase(Unit)
                    }
                },
                ::onError,
            )
        }
    }

    companion object {
        const val INITIAL_FLAG = 0

    }
}
