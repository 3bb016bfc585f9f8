/*
 * Holds the statistics screen's state and exposes two observed streams derived from it, one for
 * the user and one for the history data. Loading runs in viewModelScope through top-level jobs
 * that take this view model as an argument, which lets them reach its internal session, use case
 * and repository. historyFlow pages a chart, and the remaining methods forward to the navigator.
 */
package com.welmetor.yogaclub.feature.main.profile.statistics.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.model.User
import kotlinx.coroutines.launch
import rewards.Reward
import statistics.ChartProviderFactory
import statistics.loadHistoryJob
import statistics.onViewCreatedJob
import ui.events2.UiEvent
import app.common.observers.BaseViewModel
import app.domain.GetUserProfileUseCase
import app.domain.UserRepository
import navigation.ProfileNavigator
import statistics.StatisticsViewState
import app.storage.Session

class StatisticsViewModel(
    private val navigator: ProfileNavigator,
    internal val appMemoryStorage: Session,
    internal val getUserProfileUseCase: GetUserProfileUseCase,
    internal val userRepository: UserRepository
) : BaseViewModel<StatisticsViewState>(StatisticsViewState()) {

    /**
     * Emits the state's user only when it differs from the last emitted one, so a setState that
     * changes other fields does not re-emit.
     */
    val statistics = stateLiveData.map { it.user }.distinctUntilChanged()
    /**
     * Despite its name, this stream carries the history data, not the user.
     */
    val profile = stateLiveData.map { it.statisticsHistoryData }.distinctUntilChanged()

    fun onBackClick() {
        navigator.back()
    }

    /** The user: the one in memory, else from the server. */
    fun onViewCreatedJob() {
        viewModelScope.launch { onViewCreatedJob(this@StatisticsViewModel) }
    }

    /** The lessons done (those that gave points), newest first. */
    fun loadHistoryJob() {
        // Any exception from the history load is caught and passed to handleError instead of
        // propagating into the scope.
        viewModelScope.launch { runCatching { loadHistoryJob(this@StatisticsViewModel) }.onFailure(::handleError) }
    }

    /**
     * Copies the current state with only the user replaced, which in turn feeds statistics.
     */
    fun setUser(user: User) = setState(state.copy(user = user))

    /** The chart's pages of [period]: the period of now, then each one before it. */
    fun historyFlow(period: UiEvent) =
        Pager(PagingConfig(pageSize = 1, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 1), null, ChartProviderFactory(this, period)).flow

    fun navigateToFullReward(reward: Reward) = navigator.openFullReward(reward)

    fun navigateToLessonDetails(title: String, lessonId: Int) = navigator.openLessonDetails(title, lessonId)

    fun navigateToChallengeLessonDetails(challengeId: Int, dayPosition: Int) = navigator.openChallengeDetails(challengeId)

    companion object {
        const val DEFAULT_STATISTICS = 0
    }
}
