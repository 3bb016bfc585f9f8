/*
 * Product id wrapper with one nullable key sent under the yogaClub JSON name.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class IdsProduct(
    @SerializedName("yogaClub")var yogaClub:String? = null
)
