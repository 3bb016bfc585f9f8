/*
 * Request body that removes a product from a customer's list; both parts start as empty objects.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class FinishLessonRequest(
    @SerializedName("customer") var customer:Customer? = Customer(),
    @SerializedName("removeProductFromList") var removeProductFromList:RemoveProductFromList? = RemoveProductFromList(Product())
)
