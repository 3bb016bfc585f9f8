package search3

import app.challenge.SearchChallenge

/** The stored challenges whose name matches a query. */
interface ChallengesSearchStorage {
    suspend fun searchChallenges(query: String): List<SearchChallenge>
}
