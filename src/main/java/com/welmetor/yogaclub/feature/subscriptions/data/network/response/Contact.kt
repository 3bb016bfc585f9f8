package com.welmetor.yogaclub.feature.subscriptions.data.network.response

import kotlinx.serialization.Serializable

/** Where the gift of a gift subscription is to be delivered. */
@Serializable
data class Contact(val contact: DeliveryInfoRequest)

@Serializable
data class DeliveryInfoRequest(val phone: String, val text: String)
