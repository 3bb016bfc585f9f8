package fullreward

import app.common.observers.ViewState

/** The state of the full reward screen, which shows the reward it is opened with. */
class FullRewardState : ViewState
