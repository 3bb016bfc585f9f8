/*
 * Customer identity for requests; ids defaults to an empty Ids, not null.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("ids") var ids:Ids? = Ids()
)
