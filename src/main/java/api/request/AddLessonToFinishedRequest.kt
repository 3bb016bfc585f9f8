package api.request

import pd.SerializedName

data class AddLessonToFinishedRequest(
    @SerializedName("addProductToList") var addProductToList:AddProductToList? = AddProductToList(),
    @SerializedName("customer") var customer:Customer? = Customer()
)
