package search3

import searchdata.SearchRepository
import usecase.UseCase

class SearchUseCase(private val repository: SearchRepository) : UseCase<SearchUseCase.Params, List<LessonInList>>() {

    data class Params(val query: String)

    override suspend fun executeOnBackground(params: Params): List<LessonInList> {
        return repository.dataSource.searchLessons(params.query)
    }
}
