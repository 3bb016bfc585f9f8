/*
 * One product entry for list requests: the product, its custom fields and an optional count.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * Count starts null, while product and customFields start as empty instances.
 */
data class ProductListItem(
    @SerializedName("product")
    var product: Product? = Product(),
    @SerializedName("customFields")
    var customFields: CustomFields? = CustomFields(),
    @SerializedName("count")
    var count: Int? = null
)
