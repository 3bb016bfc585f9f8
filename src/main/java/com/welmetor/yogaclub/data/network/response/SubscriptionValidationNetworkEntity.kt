package com.welmetor.yogaclub.data.network.response

import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.Timestamp2
import time.Zone

/** The server's answer to a purchase validation: the subscription it granted and when it expires. */
@Serializable
data class SubscriptionValidationNetworkEntity(
    @SerialName("product_id")
    val productId: String,
    @SerialName("purchase_token")
    val purchaseToken: String,
    @SerialName("subscription_expired_date")
    val subscriptionExpiredDate: Long,
) {
    fun toDomain() = ValidatedSubscription(
        productId = productId,
        timestamp = Timestamp2(epochMillis = TimeUnit.SECONDS.toMillis(subscriptionExpiredDate), zoneId = Zone.DEFAULT),
    )
}

/** A subscription the server accepted, with its expiry. */
data class ValidatedSubscription(val productId: String, val timestamp: Timestamp2)
