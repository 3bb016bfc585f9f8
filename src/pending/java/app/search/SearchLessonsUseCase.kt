package app.search

import app.data.GoogleAuthTokenFetcher
import app.data.SearchLessonsDBStorageImpl
import app.lessons.model.LessonType
import usecase.UseCase

class SearchLessonsUseCase(
    private val repository: GoogleAuthTokenFetcher
) : UseCase<SearchLessonsUseCase.Params, Any>() {
    data class Params(val query: String, val lessonType: LessonType)

    override suspend fun executeOnBackground(params: Params): Any {
        val repo = repository.owner as SearchLessonsDBStorageImpl

        // An empty query falls back to the popular lessons list
        if (params.query.isEmpty()) {
            return repo.searchPopularLessons(10, params.lessonType)
        }

        return repo.searchLessons(params.query, params.lessonType)
    }

    companion object
}
