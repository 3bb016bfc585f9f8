/*
 * Request body pairing a customer with an addProductToList section. Both start as fresh empty
 * instances, so nested fields can be set at once.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class StartLessonRequest(
    @SerializedName("customer")
    var customer: Customer? = Customer(),
    @SerializedName("addProductToList")
    var addProductToList: AddProductToList? = AddProductToList()
)
