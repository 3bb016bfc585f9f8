/*
 * Wraps a string-to-string map so that it is serialized under the key device.
 */
package com.welmetor.yogaclub.feature.main.profile.notification.data

import kotlinx.serialization.Serializable

@Serializable
data class DeviceForSend(
    val device: Map<String, String>,
)
