/*
 * Stores each challenge-topic link in turn, updating a link whose challenge and topic pair is
 * already stored and inserting any other.
 */
package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicCrossDbEntity

suspend fun ChallengesDbStorageImpl.linkTopics(crossEntities: List<ChallengeTopicCrossDbEntity>) {
    // Update links that are already stored, insert the rest.
    for (crossEntity in crossEntities) {
        // The challengeId and topicId pair serves as the lookup key.
        if (challengeTopicListDao.exists(crossEntity.challengeId, crossEntity.topicId)) challengeTopicListDao.update(crossEntity)
        else challengeTopicListDao.insert(crossEntity)
    }
}
