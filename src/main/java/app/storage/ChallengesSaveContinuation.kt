/*
 * Extension on ChallengesDbStorageImpl that stores the challenges first, then rebuilds the topic
 * table from the topics those challenges carry, and finally calls updateChallengeTopics.
 */
package app.storage

import challenge.model.Challenge
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicDbEntity

/**
 *  Saves passed [challenges] and their topics to the database.
 */
internal suspend fun ChallengesDbStorageImpl.saveChallengesData(challenges: List<Challenge>) {
    updateChallenges(challenges)

    // Keyed by topic id, so a topic shared by several challenges is written once; for a repeated
    // id the name from the later challenge wins.
    val topics = mutableMapOf<Int, String>().apply {
        challenges.forEach { challenge ->
            put(challenge.topic.id, challenge.topic.name)
        }
    }

    topics
        .map {
            ChallengeTopicDbEntity(
                id = it.key,
                name = it.value
            )
        }
        .sortedBy {
            it.id
        }.also { dbItems ->
            if (topics.isNotEmpty()) {
                challengeTopicDao.deleteAll()
                challengeTopicDao.insertAll(dbItems)
            } else {
                challengeTopicDao.insertAll(dbItems)
            }
        }

    updateChallengeTopics(challenges)
}
