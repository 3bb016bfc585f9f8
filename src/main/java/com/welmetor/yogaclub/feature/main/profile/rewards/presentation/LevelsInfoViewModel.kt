/*
 * Exposes the levels list from its state as LiveData. It starts loading that list once, at
 * creation, by handing itself to getLevelsCoroutine inside viewModelScope.
 */
package com.welmetor.yogaclub.feature.main.profile.rewards.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.domain.GetLevelsUseCase
import kotlinx.coroutines.launch
import app.levels.sheet.LevelsViewState
import app.levels.sheet.getLevelsCoroutine

class LevelsInfoViewModel(
    internal val levelsUseCase: GetLevelsUseCase
) : BaseViewModel<LevelsViewState>(LevelsViewState()) {

    /**
     * Emits only when the levels value differs by equality from the previous one, so state updates
     * to other fields do not re-emit.
     */
    val levelsInfo = stateLiveData.map { it.levels }.distinctUntilChanged()

    init {
        viewModelScope.launch { getLevelsCoroutine(this@LevelsInfoViewModel) }
    }

    companion object {
        const val DEFAULT_LEVEL = 0
    }
}
