/*
 * Declares a Retrofit call that form-encodes client credentials and a gender value, POSTs them to
 * the current-user endpoint and returns the parsed response.
 */
package app.network

import com.welmetor.yogaclub.data.network.response.UserResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {
    @FormUrlEncoded
    @POST("/api/v2/users/me")
    suspend fun updateCurrentUser(
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("user[gender]") gender: String
    ): UserResponse
}
