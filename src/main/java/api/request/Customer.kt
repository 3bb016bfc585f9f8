package api.request

import pd.SerializedName

data class Customer(
    @SerializedName("ids") var ids:Ids? = Ids()
)
