/*
 * Custom registration fields sent with a new customer, each under the JSON key named in its
 * annotation.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and starts null, so a fresh instance carries no values. Weight and
 * height are strings, and contraindication is a mutable list that can be filled after
 * construction.
 */
data class RegisterCustomFields(
    @SerializedName("contraindication")
    var contraindication: MutableList<String>? = null,
    @SerializedName("town")
    var town: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("weight")
    var weight: String? = null,
    @SerializedName("height")
    var height: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("regType")
    var regType: String? = null
)
