/*
 * Wraps an order id; it defaults to an empty string, though null is also allowed.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class OrderIds(
    @SerializedName("orderID") val orderID:String? = ""
)
