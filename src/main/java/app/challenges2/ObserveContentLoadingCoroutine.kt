/*
 * Reacts to each content fetch state delivered on the success side of the Either. While the fetch
 * is loading, it shows skeleton items in the list and in both filter rows. When the state is idle
 * or successful, it launches loadLessonsList. An error is reported through onError, and an
 * EmptyIOException also launches loadLessonsList.
 */
package app.challenges2

import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import errors.EmptyIOException
import ui.items.NoStableIdItem
import ui.items.SelectAllItem
import app.main.uientity.FilterToggleUiEntity
import app.challenges.ui.ActiveChallengesUiEntity
import fetch.FetchState
import either.Either
import either.onSuccess

suspend fun ChallengesViewModel.observeContentLoading(flow: Either<Exception, FetchState<Unit>>) {
    flow.onSuccess {
        when (it) {
            is FetchState.Loading -> {
                val mockTopics = ArrayList<SelectAllItem>()
                val mockChallengesDurations = ArrayList<FilterToggleUiEntity>()
                // Eleven placeholder topics and eleven placeholder durations fill both filter rows
                // while loading.
                repeat(11) {
                    mockTopics.add(SelectAllItem())
                    mockChallengesDurations.add(FilterToggleUiEntity())
                }

                // The skeleton list has one active-challenges row holding a single NoStableIdItem,
                // followed by seven NoStableIdItem entries.
                val list = buildList {
                    add(ActiveChallengesUiEntity(challenges = listOf(NoStableIdItem())))
                    repeat(7) {
                        add(NoStableIdItem())
                    }
                }

                val newState = getState2().copy(
                    listContent = list,
                    topics = mockTopics,
                    challengesDurations = mockChallengesDurations
                )

                setState(newState)
            }

            is FetchState.Idle, is FetchState.Success -> {
                // The load is launched, not awaited, so this observer returns without waiting for
                // it to finish.
                viewModelScope.launch {
                    loadLessonsList()
                }
            }

            is FetchState.Error -> {
                onError(it.error)
                if (it.error is EmptyIOException) {
                    viewModelScope.launch {
                        loadLessonsList()
                    }
                }
            }
        }
    }
}
