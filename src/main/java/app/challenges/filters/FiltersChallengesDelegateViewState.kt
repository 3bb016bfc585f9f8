/*
 * Holds one immutable snapshot of the challenge filter screen's state.
 */
package app.challenges.filters

import fetch.FetchState
import app.common.observers.ViewState
import challenge.model.Challenge
import ui.items.FilterItem
import ui.items.StableIdItem

data class FiltersChallengesDelegateViewState(
    val topics: List<FilterItem>,
    val challengesDaysCount: List<FilterItem>,
    val challenges: List<Challenge>,
    val challengesByTopic: List<StableIdItem>,
    val fetchContentState: FetchState<Unit>,
    val isContentFiltered: Boolean
) : ViewState
