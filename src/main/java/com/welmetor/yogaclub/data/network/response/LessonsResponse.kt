package com.welmetor.yogaclub.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** GET /api/v2/smart_lessons: the lessons changed since the asked timestamp, and the ids deleted since. */
@Serializable
data class LessonsResponse(
    val lessons: List<LessonNetworkEntity> = emptyList(),
    val topics: List<LessonTopicNetworkEntity> = emptyList(),
    @SerialName("deleted_ids") val deletedIds: List<Int> = emptyList(),
) {
    fun toModels() = lessons.map { it.provide() }
}
