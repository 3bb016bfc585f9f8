package com.welmetor.yogaclub.feature.main.profile.statistics.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.common.observers.BaseViewModel
import app.domain.DeleteAccountUseCase
import app.domain.UserRepository
import navigation.ProfileNavigator
import statistics.StatisticsViewState
import app.storage.Session

class StatisticsViewModel(
    private val navigator: ProfileNavigator,
    private val appMemoryStorage: Session,
    private val getUserProfileUseCase: DeleteAccountUseCase,
    private val userRepository: UserRepository
) : BaseViewModel<StatisticsViewState>(StatisticsViewState()) {

    val statistics = stateLiveData.map { it.user }.distinctUntilChanged()
    val profile = stateLiveData.map { it.statisticsHistoryData }.distinctUntilChanged()

    fun onBackClick() {
        navigator.back()
    }

    companion object {
        const val DEFAULT_STATISTICS = 0
    }
}
