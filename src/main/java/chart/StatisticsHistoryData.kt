/*
 * Holds one history entry with its timing, lesson and title fields; challengeId and dayPosition
 * may be null, and the rewards list may be empty.
 */
package chart

import rewards.Reward

data class StatisticsHistoryData(
    val created_at: Int,
    val created_at_text: String,
    val duration: Int,
    val id: Int,
    val lesson_id: Int,
    val title: String,
    val total: Int,
    val challengeId: Int?,
    val dayPosition: Int?,
    val rewards: List<Reward>,
)
