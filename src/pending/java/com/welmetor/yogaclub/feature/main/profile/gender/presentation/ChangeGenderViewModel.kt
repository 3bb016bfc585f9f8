package com.welmetor.yogaclub.feature.main.profile.gender.presentation

import app.domain.GetUserProfileUseCase
import app.gender.ChangeGenderViewState
import androidx.lifecycle.b0_2
import androidx.lifecycle.s_2
import app.common.observers.BaseViewModel
import n.Function
import ym.ProfileSectionNavigator
import gender.ChangeGenderUseCase

class ChangeGenderViewModel(
    val navigator: ProfileSectionNavigator,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val changeGenderUseCase: ChangeGenderUseCase
) : BaseViewModel<ChangeGenderViewState>(ChangeGenderViewState()) {

    val state: s_2 = b0_2.a(
        b0_2.b(
            stateLiveData, GenderStateMapper()
        )
    )

    fun goBack() {
        this.navigator.back()
    }

    class GenderStateMapper : Function<ChangeGenderViewState, Any?> {
        override fun apply(state: ChangeGenderViewState): Any? {
            return state.gender
        }
    }
}
