/*
 * Describes what the challenge day screen shows. Every field defaults to null or FetchState.Idle,
 * which means nothing is loaded yet.
 */
package app.challenge3

import app.common.observers.ViewState
import app.lesson.ui.ChallengeDayUiEntity
import app.lesson.ui.ChallengeLessonDetailsUiEntity
import app.lesson.ui.LessonState
import fetch.FetchState

/**
 * selectedChallengeDay is a var, so it can be changed without copy.
 */
data class ChallengeDayViewState(
    val selectedChallengeDaysUiEntity: List<ChallengeDayUiEntity>? = null,
    val selectedLessonDetailUiEntity: ChallengeLessonDetailsUiEntity? = null,
    var selectedChallengeDay: ChallengeDayUiEntity? = null,
    val challengeDayAvailability: LessonState? = null,
    val fetchContentState: FetchState<Unit> = FetchState.Idle
) : ViewState
