/*
 * Customer profile sent on registration: ids, birth date, sex, names, email, subscriptions and
 * nested custom fields.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * All fields start null except customFields, which starts as an empty RegisterCustomFields so its
 * properties can be set directly without a null check.
 */
data class RegisterCustomer(
    @SerializedName("ids")
    var ids: Ids? = null,
    @SerializedName("birthDate")
    var birthDate: String? = null,
    @SerializedName("sex")
    var sex: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("customFields")
    var customFields: RegisterCustomFields? = RegisterCustomFields(),
    @SerializedName("subscriptions")
    var subscriptions: List<Any>? = null
)
