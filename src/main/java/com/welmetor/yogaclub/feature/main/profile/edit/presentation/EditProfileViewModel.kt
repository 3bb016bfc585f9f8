package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.domain.GetUserProfileUseCase
import app.model.City as City2
import app.editprofile.EditProfileUseCase
import app.model.User
import city.SetCityUseCase
import upload.AvatarFile
import java.io.File
import editprofile.EditProfileViewState
import feature.subscriptions.domain.SubscriptionsRemoteSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import usecase.GetCurrentCityUseCase
import usecase.SetCityByLatLngUseCase
import usecase.UpdateAvatarUseCase
import navigation.Navigator

class EditProfileViewModel(
    val navigator: Navigator,
    private val editProfileUseCase: EditProfileUseCase,
    private val updateAvatarUseCase: UpdateAvatarUseCase,
    private val setCityByLatLngUseCase: SetCityByLatLngUseCase,
    private val checkNewCityUseCase: GetCurrentCityUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val setCityUseCase: SetCityUseCase,
    private val availableSubscriptionsRepository: SubscriptionsRemoteSource,
): BaseViewModel<EditProfileViewState>(EditProfileViewState()) {

    var currentCity: City2? = null
    /**
     * Each of these emits only when its own field changes, not on every setState.
     */
    val nameLiveData = stateLiveData.map { it.name }.distinctUntilChanged()
    val cityNameLiveData = stateLiveData.map { it.location?.longName }.distinctUntilChanged()
    val surnameLiveData = stateLiveData.map { it.surname }.distinctUntilChanged()
    val birthDateLiveData = stateLiveData.map { it.birthdate }.distinctUntilChanged()
    val emailLiveData = stateLiveData.map { it.email }.distinctUntilChanged()
    val genderLiveData = stateLiveData.map { it.gender }.distinctUntilChanged()

    fun onBackPressed() {
        viewModelScope.launch {
            // The city is reset to null first, and navigation waits 100 ms after that.
            setCityUseCase(SetCityUseCase.Params(null))
            delay(100L)
            navigator.navigateBack()
        }
    }

    fun setCityByLatLng(latLng: Pair<Double, Double>) {
        viewModelScope.launch {
            setCityByLatLngUseCase(SetCityByLatLngUseCase.LatLngParams(latLng.first, latLng.second)).fold(
                {
                    viewModelScope.launch {
                        checkCity()
                    }
                },
                ::onError,
            )
        }
    }

    /** The paywall kind the server names for this user (as the profile asks it). */
    var popupKind: String? = null

    /** The uploaded avatar's file, once the server took it. */
    val subscriptionsLiveData = stateLiveData.map { it.avatarFile }.distinctUntilChanged()

    /**
     * Loads the user: the fields the screen edits only the first time (later loads keep the edits), the ones other
     * screens change (gender, e-mail, contraindications, avatar) each time; the screen fills its views from the event.
     */
    suspend fun onViewCreated() {
        getUserProfileUseCase(Unit).fold({ user: User ->
            if (state.id == 0L) {
                setState(
                    state.copy(
                        id = user.id, name = user.firstName.orEmpty(), surname = user.lastName.orEmpty(),
                        birthdate = user.dayOfBirth ?: 0, weight = user.weight?.toString().orEmpty(),
                        height = user.height?.toString().orEmpty(), location = user.city,
                        isAdvertisementShowChecked = user.showVideoAds,
                    )
                )
            }
            // This copies the state set just above, so on the first load both groups of fields end
            // up in state.
            setState(
                state.copy(
                    gender = user.gender, email = user.email, confirmedEmail = user.confirmedEmail,
                    avatar = user.avatarUrl.orEmpty(), countOfContradictions = user.contraindicatedMivenoCount.toString(),
                )
            )
            // This is sent after both updates, so the screen reads the filled state when it
            // handles the event.
            events += EditProfileEvent.UserLoaded(user)
        }, ::onError)
    }

    suspend fun getPopupKind() {
        // On failure, popupKind keeps its previous value.
        runCatching { popupKind = availableSubscriptionsRepository.fetchUserId() }.onFailure(::onError)
    }

    /** The city chosen on the location screen or found by the device's location, if any. */
    suspend fun checkCity() {
        // A null city keeps the current location instead of clearing it.
        checkNewCityUseCase(Unit).fold({ city -> setState(state.copy(location = city ?: state.location)) }, ::onError)
    }

    fun selectLocation() = navigator.openLocation()

    /** Save: the fields go to the server, then the screen closes. */
    suspend fun updateProfileInfo() {
        // A null location gives a null activityLevel.
        val params = EditProfileUseCase.EditProfileParams(
            firstName = state.name,
            lastName = state.surname,
            birthday = state.birthdate,
            weight = state.weight,
            height = state.height,
            activityLevel = state.location?.id,
            isEmailNotificationEnabled = state.isAdvertisementShowChecked,
        )
        // On success, onBackPressed also clears the city set through SetCityUseCase before
        // navigating back.
        editProfileUseCase(params).fold({ onBackPressed() }, ::onError)
    }

    /** Uploads [file] as the avatar, telling [listener] the progress; the screen then shows it. */
    fun updateAvatar(file: File, listener: AvatarFile.Listener) {
        viewModelScope.launch {
            // File equality compares paths, so a second upload from the same path updates the
            // avatar URL but does not re-emit subscriptionsLiveData.
            updateAvatarUseCase(UpdateAvatarUseCase.Params(file, listener)).fold(
                { user -> setState(state.copy(avatar = user.avatarUrl.orEmpty(), avatarFile = file)) },
                ::onError,
            )
        }
    }

    companion object {
        const val INITIAL_FLAG = 0

    }
}
