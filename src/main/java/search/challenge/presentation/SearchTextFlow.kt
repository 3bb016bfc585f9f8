/*
 * Maps a flow of query text to a flow of search results by running the use case once for each text
 * and emitting its result downstream. Nothing runs until collect is called, and each emission
 * waits for its search and emit to finish.
 */
package search.challenge.presentation

import app.challenge.SearchChallenge
import search3.SearchUseCase
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchTextFlow(
    private val upstream: Flow<CharSequence?>,
    private val viewModel: SearchChallengeViewModel
) : Flow<Either<Exception, List<SearchChallenge>>> {

    override suspend fun collect(collector: FlowCollector<Either<Exception, List<SearchChallenge>>>) {
        upstream.collect(SearchTextCollector(collector, viewModel))
    }

    private class SearchTextCollector(
        private val collector: FlowCollector<Either<Exception, List<SearchChallenge>>>,
        private val viewModel: SearchChallengeViewModel
    ) : FlowCollector<CharSequence?> {

        override suspend fun emit(value: CharSequence?) {
            // A null text is searched as an empty string.
            val result = viewModel.searchChallengesUseCase(
                SearchUseCase.Params(value?.toString().orEmpty())
            )
            collector.emit(result)
        }
    }
}
