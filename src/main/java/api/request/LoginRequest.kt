/*
 * Login body carrying only the customer, which defaults to an empty Customer.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("customer") var customer:Customer? = Customer()
)
