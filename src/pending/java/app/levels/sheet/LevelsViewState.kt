package app.levels.sheet

import app.common.FetchState
import app.common.observers.ViewState
import app.levels.LevelItem

data class LevelsViewState(
    val levels: FetchState<List<LevelItem>> = FetchState.Initial,
) : ViewState
