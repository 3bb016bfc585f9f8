/*
 * Immutable state for the challenge details screen, updated through copy. By default it has a
 * blank title, no selected challenge, lesson or days, and an Idle fetch state.
 */
package app.challenge3

import app.common.observers.ViewState
import app.lesson.ui.ChallengeDayUiEntity
import app.lesson.ui.ChallengeDetailsUiEntity
import app.lesson.ui.ChallengeLessonDetailsUiEntity
import fetch.FetchState

data class ChallengeDetailsViewState(
    val title: String = "",
    val selectedChallengeDetailUiEntity: ChallengeDetailsUiEntity? = null,
    val selectedLessonDetailUiEntity: ChallengeLessonDetailsUiEntity? = null,
    val selectedChallengeDaysUiEntity: List<ChallengeDayUiEntity>? = null,
    val fetchContentState: FetchState<Unit> = FetchState.Idle
) : ViewState
