/*
 * A stored lesson row held as one immutable value. description, musicId, updatedAt, sortDate and
 * both thumbnail URLs are nullable; every other field, including createdAt, must be set. Because
 * this is a data class, equality compares all of the fields.
 */
package com.welmetor.yogaclub.data.storage.database.entities

import time.Timestamp

data class LessonDbEntity(
    val id: Int,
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
    val sortDate: Timestamp?,
    val thumbnailOriginalUrl: String?,
    val thumbnailMediumUrl: String?,
    val isFree: Boolean,
    val mivenoCounter: Int,
    val viewsCount: Int,
    val isPurchased: Boolean,
    val isPromoted: Boolean,
    val isFavorite: Boolean,
)
