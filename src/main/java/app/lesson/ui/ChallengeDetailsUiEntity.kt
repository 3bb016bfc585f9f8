/*
 * Display model for a challenge and its days; days and daysCompletedCount are reassignable, and
 * nothing here keeps the count matched to the finished entries in days.
 */
package app.lesson.ui

import challenge.model.ChallengeTopic

data class ChallengeDetailsUiEntity(
    val id: Int,
    val title: String,
    val description: String?,
    val popupTitle: String?,
    val popupDescription: String?,
    val topic: ChallengeTopic,
    var days: List<ChallengeDayUiEntity>,
    val isFree: Boolean,
    val daysCount: Int,
    var daysCompletedCount: Int,
    val degradation: Int?,
    val finishedCount: Int?,
    val finishedAt: String?,
    val imageUrl: String?,
    val rewardUrl: String?,
    val popupBgIphoneUrl: String?,
    val popupBgIpad: String?,
)
