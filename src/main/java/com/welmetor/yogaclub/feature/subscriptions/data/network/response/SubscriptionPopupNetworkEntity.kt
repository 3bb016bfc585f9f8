package com.welmetor.yogaclub.feature.subscriptions.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The paywall popup the server chooses for the user: its kind ("double", "triple" or "gift") and its plans. */
@Serializable
data class SubscriptionPopupNetworkEntity(
    @SerialName("kind") val kind: String,
    @SerialName("subscriptions") val subscriptions: List<SubscriptionNetworkEntity> = emptyList(),
) {
    fun toDomain() = subscriptions.map(SubscriptionNetworkEntity::toDomain)
}
