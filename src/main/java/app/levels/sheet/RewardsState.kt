package app.levels.sheet

import app.common.observers.ViewState
import rewards.RewardsData

/** The state of the rewards screen: the user's reward groups from the server. */
data class RewardsState(
    val rewards: List<RewardsData> = emptyList(),
) : ViewState
