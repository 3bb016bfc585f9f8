/*
 * Each row links one challenge id to one topic id and its name.
 */
package app.db.entity

data class ChallengesJoinedTopicsDbEntity(
    val challengeId: Int,
    val topicId: Int,
    val topicName: String
)
