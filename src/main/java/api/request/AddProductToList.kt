/*
 * Nested payload holding a Product and its CustomFields, both defaulting to empty objects.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class AddProductToList(
    @SerializedName("product")var product:Product? = Product(),
    @SerializedName("customFields")var customFields:CustomFields? = CustomFields()
)
