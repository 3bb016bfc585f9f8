/*
 * Serves challenge topics from the local database, mapping each DAO row to a ChallengeTopic with
 * only its id and name.
 */
package challenge.topics.storage

import challenges2.ChallengeListSource

class ChallengeTopicsDbStorage(
    val challengeTopicDao: app.asana.db.ChallengeTopicDao
) : ChallengeListSource {

    override suspend fun fetchChallenges(): List<challenge.model.ChallengeTopic> {
        return challengeTopicDao.getAll().map {
            challenge.model.ChallengeTopic(it.id, it.name)
        }
    }
}
