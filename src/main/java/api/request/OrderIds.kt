package api.request

import pd.SerializedName

data class OrderIds(
    @SerializedName("orderID") val orderID:String? = ""
)
