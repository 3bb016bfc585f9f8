package com.welmetor.yogaclub.feature.subscriptions.data.network.response

import kotlinx.serialization.Serializable

/** Body of POST /api/v2/subscriptions/gift/contact: where the gift is to be delivered. */
@Serializable
data class Contact(val contact: DeliveryInfoRequest)

@Serializable
data class DeliveryInfoRequest(val phone: String, val text: String)
