/*
 * Request body that combines a customer and an Order, both defaulting to empty instances.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class TipRequest(
    @SerializedName("customer")
    val customer: Customer? = Customer(),
    @SerializedName("order")
    val order: Order? = Order()
)
