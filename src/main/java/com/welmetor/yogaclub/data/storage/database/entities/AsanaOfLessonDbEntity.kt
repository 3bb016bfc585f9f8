/*
 * Holds one asana placed in a lesson, tied to it by lessonId and to a category by categoryId. It
 * also carries titles, image, video and sound URLs, and timing.
 */
package com.welmetor.yogaclub.data.storage.database.entities

/**
 * Unlike the Int ids elsewhere, id is a Long; durationMs and asanaEndTimeMs are Long milliseconds.
 */
data class AsanaOfLessonDbEntity(
    val id: Long,
    val lessonId: Int,
    val type: Int,
    val title: String,
    val titleSanskrit: String?,
    val description: String,
    val number: Int,
    val iconStartFlip: Boolean,
    val categoryId: Int,
    val iconLeg: Int?,
    val imageOriginalUrl: String?,
    val imageMediumUrl: String?,
    val imageSvgUrl: String?,
    val hlsVideoUrl: String?,
    val soundUrl: String?,
    val soundLegsUrl: String?,
    val soundSecondLegsUrl: String?,
    val durationMs: Long,
    val position: Int,
    val asanaEndTimeMs: Long,
)
