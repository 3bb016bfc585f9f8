/*
 * Serializable history entry decoded from snake_case JSON keys, with the lesson details nested
 * inside.
 */
package com.welmetor.yogaclub.feature.main.profile.main.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HistoryItem(
    val id: Long,
    val duration: Long,
    @SerialName("lesson_title") val lessonTitle: String,
    @SerialName("lesson") val lesson: HistoryItemDetails,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("day_position") val dayPosition: Int?,
    @SerialName("challenge_id") val challengeId: Int?,
    @SerialName("is_free") val isFree: Boolean
) {

    /**
     * Equality rests on id alone, so entries with the same id but other differing fields compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is HistoryItem && other.id == this.id
    }
}
