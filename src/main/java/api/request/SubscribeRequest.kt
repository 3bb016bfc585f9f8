/*
 * Subscription request body that combines a customer and an OrderSubscribe order, both defaulting
 * to empty instances.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SubscribeRequest(
    @SerializedName("customer")
    val customer: Customer? = Customer(),
    @SerializedName("order")
    val order: OrderSubscribe? = OrderSubscribe()
)
