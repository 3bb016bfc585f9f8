package api.request

import pd.SerializedName

data class LoginRequest(
    @SerializedName("customer") var customer:Customer? = Customer()
)
