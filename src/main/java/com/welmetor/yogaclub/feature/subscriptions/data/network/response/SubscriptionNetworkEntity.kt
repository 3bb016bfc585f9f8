package com.welmetor.yogaclub.feature.subscriptions.data.network.response

import gm.AvailableSubscription
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A subscription plan the server offers. */
@Serializable
data class SubscriptionNetworkEntity(
    @SerialName("id") val id: Int,
    @SerialName("product_id") val productId: String,
    @SerialName("percent") val percent: Int = 0,
    @SerialName("composition") val composition: List<String> = emptyList(),
    @SerialName("composition_title") val compositionTitle: String = "",
) {
    fun toDomain() = AvailableSubscription(productId, percent, composition, compositionTitle)
}
