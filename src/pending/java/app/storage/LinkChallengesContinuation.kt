package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicCrossDbEntity

/**
 * Links challenges to topics by passing the cross-reference entities straight to linkTopics on the
 * challenges storage.
 */
suspend fun ChallengesDbStorageImpl.linkChallengesToTopics(challenges: List<ChallengeTopicCrossDbEntity>) {
    linkTopics(challenges)
}
