/*
 * Serializable place entry pairing an identifier with a text description.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Place(
    @SerialName("place_id")
    val placeId: String,
    val description: String,
)
