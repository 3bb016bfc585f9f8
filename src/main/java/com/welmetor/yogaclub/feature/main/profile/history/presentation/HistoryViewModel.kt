/*
 * Drives the profile history screen: getHistory fetches the page named by historyPage in
 * viewModelScope, appends its items to the state, advances the page and emits an AddItemsEvent,
 * while failures go to handleError. Clicks and back presses are routed to the profile navigator.
 */
package com.welmetor.yogaclub.feature.main.profile.history.presentation

import androidx.lifecycle.viewModelScope
import history.AddItemsEvent
import history.HistoryViewState
import app.achievements.AchievementIdUseCase
import app.common.observers.BaseViewModel
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem
import kotlinx.coroutines.launch
import resources.ResourceProvider
import navigation.ProfileNavigator

class HistoryViewModel(
    val navigator: ProfileNavigator,
    val getHistoryUseCase: AchievementIdUseCase,
    val resourceProvider: ResourceProvider
) :
    BaseViewModel<HistoryViewState>(HistoryViewState()) {

    fun goBack() {
        this.navigator.back()
    }

    /** The next page of the history (ten items); its items are added to the list. */
    fun getHistory() {
        // Captured before launching so the response can be matched to the page it was requested
        // for.
        val page = state.historyPage
        viewModelScope.launch {
            getHistoryUseCase(AchievementIdUseCase.AchievementIdParams(page)).fold({ result ->
                @Suppress("UNCHECKED_CAST")
                val items = result as List<HistoryItem>
                // An empty page leaves the state as is; a result whose page was already advanced
                // past (two calls both for page 2, first succeeds) is dropped, not appended twice.
                if (items.isNotEmpty() && state.historyPage == page) {
                    setState { copy(history = history + items, historyPage = page + 1) }
                    events += AddItemsEvent(items)
                }
            }, ::handleError)
        }
    }

    fun onClickHistoryItem(title: String, lessonId: Int) = navigator.openLessonDetails(title, lessonId)

    fun onClickHistoryChallengeItem(challengeId: Int, dayPosition: Int) = navigator.openChallengeDetails(challengeId)
}
