/*
 * Wraps a string-to-string map so that it is serialized under the key settings.
 */
package com.welmetor.yogaclub.feature.main.profile.notification.data

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsUserSettingsForSend(
    val settings: Map<String, String>,
)
