/*
 * Nullable lesson, user and device fields for serialization.
 */
package com.welmetor.yogaclub.domain.entity.rewards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The device field's bracketed serial name is used as a literal JSON key.
 */
@Serializable
internal data class LessonWithRewardsView(
    @SerialName("duration") val duration: Int?,
    @SerialName("lesson_id") val lesson_id: Int?,
    @SerialName("user_id") val user_id: String?,
    @SerialName("advertisement_ids[adjust_device_id]") val adjust_device_id: String?
)
