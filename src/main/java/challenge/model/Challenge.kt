/*
 * Holds one challenge's data: its topic, day counts, optional finish details and optional image
 * and reward links.
 */
package challenge.model

data class Challenge(
    val id: Int,
    val title: String,
    val calories: Int,
    val topic: ChallengeTopic,
    val isFree: Boolean,
    val daysCount: Int,
    val daysCompletedCount: Int,
    val finishedCount: Int?,
    val finishedAt: String?,
    val imageUrl: String?,
    val rewardUrl: String?,
    val lastLessonFinishedAt: String?,
)
