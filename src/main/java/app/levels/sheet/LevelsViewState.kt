/*
 * Levels load state, Idle until a successful fetch replaces it.
 */
package app.levels.sheet

import fetch.FetchState
import app.common.observers.ViewState
import levels.LevelItem

data class LevelsViewState(
    val levels: FetchState<List<LevelItem>> = FetchState.Idle,
) : ViewState
