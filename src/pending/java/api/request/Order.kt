/*
 * Order payload; the property ids goes under the name "order", and lines defaults to an empty
 * list.
 */
package api.request

import pd.SerializedName

data class Order(
    @SerializedName("order") val ids:OrderIds? = OrderIds(),
    @SerializedName("totalPrice") val totalPrice:String? = "",
    @SerializedName("lines") val lines:List<Line>? = emptyList()
)
