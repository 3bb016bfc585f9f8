/*
 * Background use case that passes a search query straight to ChallengesSearchStorage and returns
 * its list of matching challenges unchanged.
 */
package search3

import app.challenge.SearchChallenge
import usecase.UseCase

class SearchUseCase(private val repository: ChallengesSearchStorage) : UseCase<SearchUseCase.Params, List<SearchChallenge>>() {

    data class Params(val query: String)

    override suspend fun executeOnBackground(params: Params): List<SearchChallenge> {
        return repository.searchChallenges(params.query)
    }
}
