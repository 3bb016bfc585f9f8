/*
 * Turns search-field text into search outcomes, each an Either of an exception or matching asanas.
 */
package miveno.search

import app.contraindication.SearchAsana
import com.welmetor.yogaclub.feature.main.miveno.search.SearchAsanaViewModel
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Runs the asana search for every text emitted by the upstream flow.
internal class SearchResultFlow constructor(
    private val upstream: Flow<CharSequence?>,
    private val viewModel: SearchAsanaViewModel,
) : Flow<Either<Exception, List<SearchAsana>>> {
    override suspend fun collect(collector: FlowCollector<Either<Exception, List<SearchAsana>>>) {
        // Each text's use case call finishes before the next text is taken; null text becomes an
        // empty query rather than being skipped.
        upstream.collect { text ->
            collector.emit(
                viewModel.searchAsanaUseCase(text?.toString().orEmpty())
            )
        }
    }
}
