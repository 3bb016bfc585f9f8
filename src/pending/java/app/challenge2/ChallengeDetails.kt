package app.challenge2

import challenge.model.ChallengeTopic

data class ChallengeDetails(
    val id: Int,
    val title: String,
    val description: String?,
    val popupTitle: String?,
    val popupDescription: String?,
    val topic: ChallengeTopic,
    val days: List<ChallengeDay>,
    val isFree: Boolean,
    val daysCount: Int,
    val daysCompletedCount: Int,
    val degradation: Int?,
    val finishedCount: Int?,
    val finishedAt: String?,
    val imageUrl: String?,
    val rewardUrl: String?,
    val popupBgIphoneUrl: String?,
    val popupBgIpad: String?
)
