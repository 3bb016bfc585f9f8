/*
 * Request body naming one product to remove from a list, defaulting to an empty Product.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class RemoveProductFromList(
    @SerializedName("product")
    var product: Product? = Product()
)
