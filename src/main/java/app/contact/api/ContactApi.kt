/*
 * Retrofit suspend calls that post a contact message as a form-encoded body to the same endpoint,
 * one with an email field and one without.
 */
package app.contact.api

import app.network.NetworkResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ContactApi {
    @FormUrlEncoded
    @POST("/api/v2/contact")
    suspend fun createContact(
        @Field("contact[name]") name: String,
        @Field("contact[email]") email: String,
        @Field("contact[text]") text: String,
        @Field("contact[tech_info]") systemData: String,
        @Field("client_secret") clientSecret: String,
        @Field("client_id") clientId: String,
    ): NetworkResult<Unit>

    /**
     * Same request as createContact, except that no contact[email] field is sent at all rather
     * than an empty one.
     */
    @FormUrlEncoded
    @POST("/api/v2/contact")
    suspend fun createContactWithoutEmail(
        @Field("contact[name]") name: String,
        @Field("contact[text]") text: String,
        @Field("contact[tech_info]") systemData: String,
        @Field("client_secret") clientSecret: String,
        @Field("client_id") clientId: String,
    ): NetworkResult<Unit>
}
