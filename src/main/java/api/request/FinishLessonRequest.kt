package api.request

import pd.SerializedName

data class FinishLessonRequest(
    @SerializedName("customer") var customer:Customer? = Customer(),
    @SerializedName("removeProductFromList") var removeProductFromList:RemoveProductFromList? = RemoveProductFromList(Product())
)
