/*
 * Retrofit declarations for email flows: a form-encoded POST that resends reconfirmation for one
 * address, and a PUT that sends an UnconfirmedEmailUser body to change the email.
 */
package email2

import com.welmetor.yogaclub.domain.entity.UnconfirmedEmailUser
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

interface EmailApi {

    @FormUrlEncoded
    @POST("/api/v2/users/reconfirmation")
    suspend fun resendReconfirmation(
        @Field("email") email: String
    ): Response<Unit>

    @PUT("/api/v2/users/email")
    suspend fun changeEmail(
        @Body user: UnconfirmedEmailUser
    ): Response<Unit>
}
