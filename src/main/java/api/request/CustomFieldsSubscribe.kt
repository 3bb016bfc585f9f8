/*
 * Subscription fields whose defaults are empty strings, so Gson still sends them when unset.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class CustomFieldsSubscribe(
    @SerializedName("autorenewal") val autorenewal:String = "",
    @SerializedName("subLastDay") val subLastDay:String = "",
)
