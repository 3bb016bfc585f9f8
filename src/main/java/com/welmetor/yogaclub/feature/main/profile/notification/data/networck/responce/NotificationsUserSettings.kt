/*
 * Three notification switches read from JSON under snake_case keys; @Required makes decoding fail
 * if any key is absent, so the false defaults apply only when built in code.
 */
package com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsUserSettings(
    @Required
    @SerialName("email_promotion")
    val emailPromotion: Boolean = false,
    @Required
    @SerialName("email_notification")
    val emailNotification: Boolean = false,
    @Required
    @SerialName("push_notification")
    val pushNotification: Boolean = false
)
