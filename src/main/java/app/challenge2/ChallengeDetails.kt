/*
 * Holds one challenge with its topic, its days and its counts, and a factory function of the same
 * name builds it from the stored fields, setting description, both popup texts, degradation and
 * both popup background URLs to null.
 */
package app.challenge2

import challenge.model.ChallengeTopic

/**
 * The day counts are passed in separately from days, so nothing in this class derives them from
 * the list, and code reading it must treat the fields that the factory sets to null as possibly
 * absent.
 */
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

/** The details kept on the device (offline): the stored challenge and its days, without the texts only the server has. */
fun ChallengeDetails(
    id: Int, title: String, topic: ChallengeTopic, isFree: Boolean, days: List<ChallengeDay>, daysCount: Int, daysCompletedCount: Int,
    finishedCount: Int?, finishedAt: String?, imageUrl: String?, rewardUrl: String?,
) = ChallengeDetails(id, title, null, null, null, topic, days, isFree, daysCount, daysCompletedCount, null, finishedCount, finishedAt,
    imageUrl, rewardUrl, null, null)
