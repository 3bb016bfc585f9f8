/*
 * Customer id wrapper; externalid starts null, which Gson leaves out of the JSON by default.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class Ids(
    @SerializedName("externalid")var externalid:String? = null
)
