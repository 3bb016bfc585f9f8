/*
 * Gson order payload used by subscription requests: ids, custom fields, a total price held as a
 * string, and order lines.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the no-argument constructor gives empty ids, fields, price and
 * lines.
 */
data class OrderSubscribe(
    @SerializedName("ids")
    val ids: OrderIds? = OrderIds(),
    @SerializedName("customFields")
    val customFields: CustomFieldsSubscribe? = CustomFieldsSubscribe(),
    @SerializedName("totalPrice")
    val totalPrice: String = "",
    @SerializedName("lines")
    val lines: List<Line> = listOf()
)
