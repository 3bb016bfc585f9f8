/*
 * Response wrapper holding one City under the JSON key city.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class CityResponse(
    val city: City,
)
