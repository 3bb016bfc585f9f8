/*
 * Turns each search result into screen state: a failure goes to the view model's error path, and a
 * list becomes the results fetch state. Folding the Either runs exactly one of the two nested
 * handlers for each result.
 */
package search.challenge.presentation

import app.challenge.SearchChallenge
import app.search.ui.SearchChallengeUiEntity
import com.welmetor.yogaclub.R
import either.Either
import fetch.FetchState

internal class SearchChangedCollector(
    private val viewModel: SearchChallengeViewModel
) : suspend (Either<Exception, List<SearchChallenge>>) -> Unit {

    override suspend fun invoke(result: Either<Exception, List<SearchChallenge>>) {
        result.fold(FoundChallengesHandler(viewModel), ErrorHandler(viewModel))
    }

    private class FoundChallengesHandler(
        private val viewModel: SearchChallengeViewModel
    ) : (List<SearchChallenge>) -> Unit {

        override fun invoke(result: List<SearchChallenge>) {
            // No matches gives Idle, not an empty Success; three matches give a Success of three
            // entities. weeksCount is passed twice, once to pick the plural form and once as its
            // format argument, so 4 weeks gives the plural text for 4 filled with 4.
            val challenges = when {
                result.isEmpty() -> FetchState.Idle
                else -> FetchState.Success(
                    result.map { SearchChallengeUiEntity(
                        challengeId = it.challengeId,
                        challengeName = it.challengeName,
                        weeksCount = viewModel.resourceProvider.getQuantityString(
                            R.plurals.filter_weeks_count_plurals,
                            it.weeksCount.toInt(), it.weeksCount.toInt()
                        )
                    ) }
                )
            }

            viewModel.setState { copy(searchChallengesList = challenges) }
        }
    }

    /**
     * Typed on Throwable, so it also accepts the Exception side of the Either.
     */
    private class ErrorHandler(
        private val viewModel: SearchChallengeViewModel
    ) : (Throwable) -> Unit {

        override fun invoke(result: Throwable) {
            viewModel.onError(result)
        }
    }
}
