/*
 * Request body pairing a customer with a product list. The list starts as an empty ArrayList that
 * callers append ProductListItem entries to.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UpdateChallengeRequest(
    @SerializedName("customer")
    var customer: Customer? = Customer(),
    @SerializedName("productList")
    var productList: ArrayList<ProductListItem> = ArrayList()
)
