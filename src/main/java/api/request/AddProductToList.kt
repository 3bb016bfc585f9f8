package api.request

import pd.SerializedName

data class AddProductToList(
    @SerializedName("product")var product:Product? = Product(),
    @SerializedName("customFields")var customFields:CustomFields? = CustomFields()
)
