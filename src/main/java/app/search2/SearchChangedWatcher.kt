/*
 * Applies each lesson search result to the view model's state. Found lessons become UI entities in
 * a Success state. An empty list sets the list to Idle and hides the popular label. An error is
 * passed to onError.
 */
package app.search2

import fetch.FetchState
import either.Either
import search2.SearchLesson
import searchui.SearchLessonUiEntity

class SearchChangedWatcher(
    private val viewModel: SearchLessonViewModel,
) : suspend (Either<Exception, List<SearchLesson>>) -> Unit {

    override suspend fun invoke(searchLessonResult: Either<Exception, List<SearchLesson>>) {
        searchLessonResult.fold(
            { searchLessons ->

                val fetchState = if (searchLessons.isEmpty()) {
                    // Example: a query that matches nothing gives Idle, not a Success with an
                    // empty list.
                    FetchState.Idle
                } else {
                    FetchState.Success(searchLessons.map {
                        SearchLessonUiEntity(
                            id = it.lessonId,
                            name = it.lessonName,
                            category = it.topicName
                        )
                    })
                }

                viewModel.state = viewModel.state.copy(
                    isPopularLabelVisible = if (fetchState == FetchState.Idle) {
                        false
                    } else {
                        viewModel.state.isPopularLabelVisible
                    },
                    searchLessonsList = fetchState
                )
            },
            { error -> viewModel.onError(error) }
        )
    }
}
