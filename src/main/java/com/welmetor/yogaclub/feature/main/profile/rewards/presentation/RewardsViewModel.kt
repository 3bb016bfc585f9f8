/*
 * Backs the rewards list screen. onViewCreated loads rewards into state, rewards re-emits them to
 * the view, and clicks either go back or open one reward's full screen.
 */
package com.welmetor.yogaclub.feature.main.profile.rewards.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rewards.Reward
import app.common.observers.BaseViewModel
import app.domain.FetchUserUseCase
import navigation.ProfileNavigator
import resources.ResourceProvider
import app.levels.sheet.RewardsState

class RewardsViewModel(
    private val navigator: ProfileNavigator,
    private val getRewardsUseCase: FetchUserUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<RewardsState>(RewardsState()) {

    var selectedRewardIndex: Int? = null
    /**
     * Emits only when rewards change by equality, so a state update that touches other fields does
     * not redraw the list.
     */
    val rewards = stateLiveData.map { it.rewards }.distinctUntilChanged()

    fun onBackClick() {
        navigator.back()
    }

    /** Loads the user's reward groups. */
    fun onViewCreated() {
        viewModelScope.launch {
            // Success copies the result into state and failure goes to handleError. Each call
            // launches a new load, so two calls may finish in either order and the later one wins.
            getRewardsUseCase(Unit).fold({ setState(state.copy(rewards = it)) }, ::handleError)
        }
    }

    fun onRewardClick(reward: Reward) = navigator.openFullReward(reward)

    companion object {
        const val DEFAULT_REWARDS = 0
    }
}
