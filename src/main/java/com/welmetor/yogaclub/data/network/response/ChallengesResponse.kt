/*
 * Decodes the challenges list answer and converts it to models. toModels maps each
 * ChallengeNetworkEntity through provide, which in turn converts the entity's nested topic. The
 * response's own topics and deletedIds lists are not part of that result and must be read from the
 * response directly.
 */
package com.welmetor.yogaclub.data.network.response

import challenge.model.Challenge
import either.Provider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** GET /api/v2/challenges: the challenges (with the user's progress) and the ids deleted since the asked timestamp. */
@Serializable
data class ChallengesResponse(
    val challenges: List<ChallengeNetworkEntity> = emptyList(),
    val topics: List<ChallengeTopicNetworkEntity> = emptyList(),
    @SerialName("deleted_ids") val deletedIds: List<Int> = emptyList(),
) {
    fun toModels() = challenges.map { it.provide() }
}

/**
 * id, title, calories, topic and days_count must be present. The rest have defaults: is_free
 * becomes false, days_completed_count becomes 0, and every other field becomes null.
 */
@Serializable
data class ChallengeNetworkEntity(
    val id: Int,
    val title: String,
    val calories: Int,
    val topic: ChallengeTopicNetworkEntity,
    @SerialName("is_free") val isFree: Boolean = false,
    @SerialName("days_count") val daysCount: Int,
    @SerialName("days_completed_count") val daysCompletedCount: Int = 0,
    @SerialName("finished_count") val finishedCount: Int? = null,
    @SerialName("finished_at") val finishedAt: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("reward_url") val rewardUrl: String? = null,
    @SerialName("last_lesson_finished_at") val lastLessonFinishedAt: String? = null,
) : Provider<Challenge> {
    /**
     * Arguments are positional, so their order must follow Challenge's constructor.
     */
    override fun provide() = Challenge(
        id, title, calories, topic.provide(), isFree, daysCount, daysCompletedCount, finishedCount, finishedAt,
        imageUrl, rewardUrl, lastLessonFinishedAt,
    )
}
