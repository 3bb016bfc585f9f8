/*
 * Holds the nullable device id sent inside a stat entry under the JSON key "adjust_device_id".
 */
package com.welmetor.yogaclub.feature.main.raltator.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdvertisementIds(
    @SerialName("adjust_device_id")
    val adjust_device_id: String?
)
