package com.welmetor.yogaclub.feature.main.profile.history.presentation

import history.HistoryViewState
import app.achievements.GetHistoryUseCase
import app.common.observers.BaseViewModel
import resources.ResourceProvider
import ym.ProfileNavigator

class HistoryViewModel(
    val navigator: ProfileNavigator,
    val getHistoryUseCase: GetHistoryUseCase,
    val resourceProvider: ResourceProvider
) :
    BaseViewModel<HistoryViewState>(HistoryViewState()) {

    fun goBack() {
        this.navigator.back()
    }
}
