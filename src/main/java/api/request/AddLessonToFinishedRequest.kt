/*
 * Gson request body that pairs a customer with a product entry and its progress fields; both parts
 * default to empty objects, not null.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class AddLessonToFinishedRequest(
    @SerializedName("addProductToList") var addProductToList:AddProductToList? = AddProductToList(),
    @SerializedName("customer") var customer:Customer? = Customer()
)
