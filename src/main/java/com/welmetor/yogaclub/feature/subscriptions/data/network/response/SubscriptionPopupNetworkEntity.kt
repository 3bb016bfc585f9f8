package com.welmetor.yogaclub.feature.subscriptions.data.network.response

import kotlinx.serialization.Serializable

/** GET /api/v2/subscription_popup: which paywall to show ("double", "triple" or "gift") and its plans. */
@Serializable
data class SubscriptionPopupNetworkEntity(
    val kind: String,
    val subscriptions: List<SubscriptionNetworkEntity> = emptyList(),
) {
    fun toDomain() = subscriptions.map(SubscriptionNetworkEntity::toDomain)
}
