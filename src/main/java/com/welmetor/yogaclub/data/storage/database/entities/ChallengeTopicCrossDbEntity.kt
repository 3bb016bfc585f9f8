/*
 * Links one challenge to one topic by their two ids.
 */
package com.welmetor.yogaclub.data.storage.database.entities

data class ChallengeTopicCrossDbEntity(
    @JvmField val challengeId: Int,
    @JvmField val topicId: Int,
)
