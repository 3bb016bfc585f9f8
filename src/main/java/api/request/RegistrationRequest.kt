/*
 * Top-level registration body that wraps one customer under the JSON key customer.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * The customer defaults to an empty RegisterCustomer.
 */
data class RegistrationRequest(
    @SerializedName("customer")
    val customer: RegisterCustomer? = RegisterCustomer()
)
