/*
 * Holds one lesson of a challenge day, linked by dayId, with its duration, complexity, skill
 * scores, calories, optional music, timestamps, thumbnails and HLS URLs.
 */
package com.welmetor.yogaclub.data.storage.database.entities

import time.Timestamp

/**
 * Only the four HLS URL fields are var, so they can be reassigned on an existing instance; every
 * other field is fixed once built and changes only through copy().
 */
data class ChallengeLessonsDbEntity(
    val id: Int,
    val dayId: Int,
    val title: String,
    val description: String?,
    val durationMinutes: Int,
    val complexity: String,
    val total: Int,
    val flexibility: Int,
    val endurance: Int,
    val concentration: Int,
    val power: Int,
    val agility: Int,
    val balance: Int,
    val calories: Int,
    val musicId: Int?,
    val createdAt: Timestamp,
    val updatedAt: Timestamp?,
    val thumbnailOriginalUrl: String?,
    val thumbnailMediumUrl: String?,
    val isFree: Boolean,
    val mivenoCounter: Int,
    var hlsStreamUrl: String?,
    var hlsAdStartUrl: String?,
    var hlsAdEndUrl: String?,
    var hlsAudioUrl: String?,
)
