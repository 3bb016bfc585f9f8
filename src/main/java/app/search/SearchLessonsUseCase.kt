/*
 * Searches lessons of one type for a query, and falls back to popular lessons when the query is
 * empty.
 */
package app.search

import app.lessons.model.LessonType
import search2.SearchLesson
import usecase.UseCase

class SearchLessonsUseCase(
    private val repository: SearchLessonsStorage
) : UseCase<SearchLessonsUseCase.Params, List<SearchLesson>>() {
    /**
     * The query chooses between a full search and the popular fallback, and lessonType is passed
     * to both.
     */
    data class Params(val query: String, val lessonType: LessonType)

    override suspend fun executeOnBackground(params: Params): List<SearchLesson> {
        val repo = repository

        // An empty query falls back to the popular lessons list
        if (params.query.isEmpty()) {
            // Only an exactly empty query takes this branch, so a query of spaces still goes to
            // searchLessons; the popular list asks for 10.
            return repo.searchPopularLessons(10, params.lessonType)
        }

        return repo.searchLessons(params.query, params.lessonType)
    }

    companion object
}
