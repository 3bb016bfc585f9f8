/*
 * Serializable delivery details whose address property maps to the JSON key "text".
 */
package com.welmetor.yogaclub.feature.subscriptions.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryInfo(
    @SerialName("phone")
    val phone: String,
    @SerialName("text")
    val address: String,
    @SerialName("subscription_type_id")
    val subscriptionTypeId: Int,
)
