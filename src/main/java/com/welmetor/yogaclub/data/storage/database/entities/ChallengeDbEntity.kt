/*
 * Holds one challenge with its day totals, completion counts, and image and reward URLs.
 */
package com.welmetor.yogaclub.data.storage.database.entities

/**
 * The finish times here are nullable strings, unlike the Timestamp used by day and lesson rows.
 */
data class ChallengeDbEntity(
    val id: Int,
    val title: String,
    val calories: Int,
    val isFree: Boolean,
    val daysCount: Int,
    val daysCompletedCount: Int,
    val finishedCount: Int?,
    val finishedAt: String?,
    val imageUrl: String?,
    val rewardUrl: String?,
    val lastLessonFinishedAt: String?,
)
