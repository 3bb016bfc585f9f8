/*
 * Turns each search text change into one lesson search: the text, with null read as empty, and the
 * view model's lesson type become the params, and the use case result is emitted downstream.
 */
package app.search2

import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.search.SearchLessonsUseCase
import search2.SearchLesson

class LessonSearchFlow(
    private val searchChanges: Flow<CharSequence?>,
    private val viewModel: SearchLessonViewModel,
) : Flow<Either<Exception, List<SearchLesson>>> {

    override suspend fun collect(collector: FlowCollector<Either<Exception, List<SearchLesson>>>) {
        searchChanges.collect { query ->
            val searchParams = SearchLessonsUseCase.Params(query?.toString().orEmpty(), viewModel.lessonType)
            // Queries are handled in order: the next text change is taken only after this search
            // and its emit return.
            collector.emit(viewModel.searchLessonsUseCase(searchParams))
        }
    }
}
