/*
 * Gson request wrapper that carries a product's ids under the JSON key ids.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * By default ids is an IdsProduct built with a null argument.
 */
data class Product(
    @SerializedName("ids")
    var ids: IdsProduct? = IdsProduct(null)
)
