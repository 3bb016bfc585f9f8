/*
 * Adapts the challenge DAO to the search storage interface by running a contains-style query and
 * mapping each summary row into a SearchChallenge.
 */
package solvonix

import app.asana.db.ChallengeDao
import app.challenge.SearchChallenge
import search3.ChallengesSearchStorage

class SearchChallengesDBStorageImpl(
    private val challengesDao: ChallengeDao
) : ChallengesSearchStorage {

    override suspend fun searchChallenges(query: String): List<SearchChallenge> {
        // A query of "yog" becomes "%yog%".
        return challengesDao.searchSummaries("%$query%").map {
            SearchChallenge(
                challengeId = it.challengeId,
                challengeName = it.challengeName,
                weeksCount = it.daysCount.toString()
            )
        }
    }
}
