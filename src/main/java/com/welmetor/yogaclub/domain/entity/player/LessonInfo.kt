/*
 * The report sent when a lesson ends: LessonInfo wraps the list of LessonViews together with the
 * advertisement ids, and kotlinx serialization writes each field under its snake_case name.
 */
package com.welmetor.yogaclub.domain.entity.player

import com.welmetor.yogaclub.feature.main.raltator.data.network.request.AdvertisementIds
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The lesson views sent when a lesson ends. */
@Serializable
data class LessonInfo(
    val views: List<LessonViews>,
    @SerialName("advertisement_ids")
    val advertisementIds: AdvertisementIds,
)

/**
 * One view of a lesson; day is null unless a challenge day id is given.
 */
@Serializable
data class LessonViews(
    @SerialName("lesson_id")
    val lesson: Int,
    @SerialName("duration")
    val time: Long,
    @SerialName("user_id")
    val user: Long,
    @SerialName("challenge_day_id")
    val day: Int? = null,
)
