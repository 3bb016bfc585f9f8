/*
 * Collects the challenge's days from the use case and writes each new list into the screen state
 * as an updated copy of the given details. Errors go to onError, and collecting goes on after
 * them.
 */
package app.challenge3

import app.lesson.ui.ChallengeDetailsUiEntity
import app.lesson.ui.toUiModel
import app.subscriptions.IsSyviRixAvailableUserStory
import challenge.details.domain.ObserveChallengeDaysUseCase
import either.Either
import kotlinx.coroutines.flow.distinctUntilChanged
import resources.ResourceProvider

/** Keeps the challenge details in step with its kept days: their marks and the count of days done. */
suspend fun ObserveChallengeDays(
    onError: (Throwable) -> Unit,
    observeChallengeDaysUseCase: ObserveChallengeDaysUseCase,
    resourceProvider: ResourceProvider,
    isSyviRixAvailableUserStory: IsSyviRixAvailableUserStory,
    setState: ((ChallengeDetailsViewState) -> ChallengeDetailsViewState) -> Unit,
    challengeDay: Int,
    challengeDetails: ChallengeDetailsUiEntity?,
) {
    // Without details there is nothing to update, so the flow is never collected.
    val details = challengeDetails ?: return
    observeChallengeDaysUseCase(ObserveChallengeDaysUseCase.Params(challengeDay)).distinctUntilChanged().collect { either ->
        when (either) {
            is Either.Left -> onError(either.a)
            is Either.Right -> {
                val days = either.b
                // Built from the details passed in, not from the current state. Example: days
                // marked finished, not finished, finished give a daysCompletedCount of 2.
                val updated = details.copy(days = days.map { it.toUiModel(resourceProvider) }, daysCompletedCount = days.count { it.finished })
                setState { it.copy(selectedChallengeDetailUiEntity = updated) }
            }
        }
    }
}
