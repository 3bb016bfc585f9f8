/*
 * Describes one lesson view for the network: lesson id, duration in seconds, optional user and
 * challenge day ids, and the nested device ids. Each property is written under the snake_case key
 * given by its SerialName.
 */
package com.welmetor.yogaclub.feature.main.raltator.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RaltaTorStatNetworkEntity(
    @SerialName("lesson_id")
    val lessonId: Int,
    @SerialName("duration")
    val durationSeconds: Long,
    @SerialName("user_id")
    val userId: Long? = null,
    @SerialName("challenge_day_id")
    val challengeDayId: Int? = null,
    @SerialName("advertisement_ids")
    val advertisement_ids: AdvertisementIds
)
