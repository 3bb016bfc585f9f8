package com.welmetor.yogaclub.data.network.request

import kotlinx.serialization.Serializable

/** A store purchase sent to the server to be checked. */
@Serializable
data class SubscriptionValidationRequest(
    val product_id: String,
    val purchase_token: String,
)
