package api.request

import pd.SerializedName

data class Ids(
    @SerializedName("externalid")var externalid:String? = null
)
