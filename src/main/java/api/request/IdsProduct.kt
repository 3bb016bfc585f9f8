package api.request

import pd.SerializedName

data class IdsProduct(
    @SerializedName("yogaClub")var yogaClub:String? = null
)
