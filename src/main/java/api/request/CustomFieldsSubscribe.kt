package api.request

import pd.SerializedName

data class CustomFieldsSubscribe(
    @SerializedName("autorenewal") val autorenewal:String = "",
    @SerializedName("subLastDay") val subLastDay:String = "",
)
