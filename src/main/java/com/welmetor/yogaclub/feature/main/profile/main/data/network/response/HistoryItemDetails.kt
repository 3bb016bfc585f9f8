/*
 * Lesson details nested in a history entry; SerialName maps the snake_case JSON keys for two
 * fields onto camelCase properties.
 */
package com.welmetor.yogaclub.feature.main.profile.main.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HistoryItemDetails(
    val id: Long,
    val duration: Long,
    @SerialName("miveno_count") val mivenoCount: Int,
    val title: String,
    val points: Int,
    val kkal: Int,
    @SerialName("thumbnail_medium_url") val thumbnailMediumUrl: String
)
