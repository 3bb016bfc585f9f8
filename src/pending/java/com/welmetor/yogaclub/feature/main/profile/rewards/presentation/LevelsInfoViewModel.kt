package com.welmetor.yogaclub.feature.main.profile.rewards.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.domain.RefreshUserUseCase
import kotlinx.coroutines.launch
import app.levels.sheet.LevelsViewState

class LevelsInfoViewModel(
    private val getLevelsUseCase: RefreshUserUseCase
) : BaseViewModel<LevelsViewState>(LevelsViewState()) {

    val levelsInfo = stateLiveData.map { it.levels }.distinctUntilChanged()

    init {
        viewModelScope.launch { }
    }

    companion object {
        const val DEFAULT_LEVEL = 0
    }
}
