/*
 * One order line: price as a string, quantity, product and status; the defaults are empty strings,
 * zero and an empty Product.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class Line(
    @SerializedName("basePricePerItem")val basePricePerItem:String = "",
    @SerializedName("quantity")val quantity:Int = 0,
    @SerializedName("product")val product:Product? = Product(),
    @SerializedName("status")val status:String = ""
)
