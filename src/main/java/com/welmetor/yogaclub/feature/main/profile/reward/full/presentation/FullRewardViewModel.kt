/*
 * Holds the full reward screen's state, which starts as an empty FullRewardState, and closes the
 * screen through the navigator on back.
 */
package com.welmetor.yogaclub.feature.main.profile.reward.full.presentation

import app.common.observers.BaseViewModel
import fullreward.FullRewardState
import navigation.FullRewardNavigator

class FullRewardViewModel(
    private val navigator: FullRewardNavigator
) : BaseViewModel<FullRewardState>(FullRewardState()) {

    fun onBackClick() {
        navigator.close()
    }
}
