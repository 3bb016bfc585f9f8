/*
 * Backs the gender screen: onViewCreated loads the profile's gender into state, the select methods
 * overwrite it locally, and updateGender sends the current value and navigates back on success.
 * Failures from either use case go to onError. The gender LiveData exposes only the state's gender
 * field.
 */
package com.welmetor.yogaclub.feature.main.profile.gender.presentation

import app.domain.GetUserProfileUseCase
import app.gender.ChangeGenderViewState
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.model.Gender
import kotlinx.coroutines.launch
import navigation.ProfileSectionNavigator
import gender.ChangeGenderUseCase

class ChangeGenderViewModel(
    val navigator: ProfileSectionNavigator,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val changeGenderUseCase: ChangeGenderUseCase
) : BaseViewModel<ChangeGenderViewState>(ChangeGenderViewState()) {

    /**
     * State updates that keep the same gender, such as reselecting the chosen option, do not
     * re-emit.
     */
    val gender: LiveData<Any?> = stateLiveData.map(GenderStateMapper()::apply).distinctUntilChanged()

    fun goBack() {
        this.navigator.back()
    }

    /** The user's gender as the server holds it. */
    fun onViewCreated() {
        viewModelScope.launch { getUserProfileUseCase(Unit).fold({ setState(state.copy(gender = it.gender)) }, ::onError) }
    }

    fun selectFemale() = setState(state.copy(gender = Gender.FEMALE))

    fun selectMale() = setState(state.copy(gender = Gender.MALE))

    fun selectUnknown() = setState(state.copy(gender = Gender.OTHER))

    /** Save: the chosen gender goes to the server, then the screen closes. */
    fun updateGender() {
        viewModelScope.launch {
            // Sends whatever gender the state holds at launch, possibly still the initial state's
            // value if loading has not finished.
            changeGenderUseCase(ChangeGenderUseCase.GenderParams(state.gender)).fold({ goBack() }, ::onError)
        }
    }

    class GenderStateMapper : Function<ChangeGenderViewState, Any?> {
        override fun apply(state: ChangeGenderViewState): Any? {
            return state.gender
        }
    }
}
