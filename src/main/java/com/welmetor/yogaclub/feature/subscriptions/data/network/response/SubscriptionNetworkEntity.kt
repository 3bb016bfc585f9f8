/*
 * Decodes one subscription plan from JSON. An absent percent, composition or composition_title
 * defaults to 0, an empty list or an empty string.
 */
package com.welmetor.yogaclub.feature.subscriptions.data.network.response

import gm.AvailableSubscription
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A plan of GET /api/v2/subscriptions (and of the popup). */
@Serializable
data class SubscriptionNetworkEntity(
    val id: Int,
    @SerialName("product_id") val productId: String,
    val title: String,
    val months: Int,
    val percent: Int = 0,
    val composition: List<String> = emptyList(),
    @SerialName("composition_title") val compositionTitle: String = "",
) {
    /**
     * Keeps productId, percent, composition and compositionTitle in that order, and drops id,
     * title and months.
     */
    fun toDomain() = AvailableSubscription(productId, percent, composition, compositionTitle)
}
