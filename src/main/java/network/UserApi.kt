/*
 * Retrofit suspend endpoints for the user's account: sign-up, sign-in and password reset, e-mail
 * confirmation, sign-out and deletion, contraindications, subscriptions, lesson views with their
 * rewards, statistics and levels. The @FormUrlEncoded calls send their @Field values as form
 * fields, and the @Body calls send an object through the configured converter. Calls declared as
 * Response<Unit> or Response<...> give the caller the HTTP status to check. Calls with a plain
 * return type throw HttpException on a non-2xx status. None of these calls set a token: the user
 * is known only from the Authorization header that SessionInterceptor adds when the session holds
 * one.
 */
package network

import com.welmetor.yogaclub.data.network.response.ChartNetworkEntity
import com.welmetor.yogaclub.data.network.response.DeliveryInfoNetworkEntity
import com.welmetor.yogaclub.data.network.response.LessonRewardsResponse
import com.welmetor.yogaclub.data.network.response.LevelsResponse
import com.welmetor.yogaclub.data.network.response.RewardsDataNetworkEntity
import com.welmetor.yogaclub.data.network.response.SignInResponse
import com.welmetor.yogaclub.data.network.response.StatisticsHistoryDataNetworkEntity
import com.welmetor.yogaclub.data.network.response.UserResponse
import com.welmetor.yogaclub.data.network.response.UserSubscriptionsNetworkEntity
import com.welmetor.yogaclub.domain.entity.contraindications.ContraindicationsUser
import com.welmetor.yogaclub.domain.entity.player.LessonInfo
import contraindication.ContraindicationsData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/** The user's account on the backend. */
interface UserApi {

    @GET("/api/v2/users/me")
    suspend fun getProfile(): UserResponse

    /**
     * Exchanges Google's authorization code and ID token, together with the app's client
     * credentials, for a SignInResponse.
     */
    @FormUrlEncoded
    @POST("/api/v2/users/sign_in/google")
    suspend fun signInByGoogle(
        @Field("client_id") apiKey: String,
        @Field("client_secret") apiSecret: String,
        @Field("code") code: String,
        @Field("id_token") idToken: String,
    ): SignInResponse

    @FormUrlEncoded
    @POST("/api/v2/users/sign_up")
    suspend fun signUpByEmail(
        @Field("user[first_name]") firstName: String,
        @Field("user[last_name]") lastName: String,
        @Field("user[email]") email: String,
        @Field("user[password]") password: String,
        @Field("client_secret") clientSecret: String,
        @Field("client_id") clientId: String,
        @Field("advertisement_ids[adjust_device_id]") gMadid: String?,
    ): SignInResponse

    /**
     * Returns nothing, so the outcome shows only as normal return or a thrown HttpException.
     */
    @FormUrlEncoded
    @POST("/api/v2/users/check_email")
    suspend fun checkEmail(@Field("email") email: String)

    @FormUrlEncoded
    @POST("/api/v2/users/sign_in")
    suspend fun signInByEmail(
        @Field("client_secret") clientSecret: String,
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String,
    ): SignInResponse

    /**
     * POST on this path asks for a reset; the PUT below on the same path sets the new password
     * with a reset token.
     */
    @FormUrlEncoded
    @POST("/api/v2/users/password")
    suspend fun requestPasswordReset(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("email") email: String,
    ): Response<Unit>

    /**
     * A null email is left out of the form, so the reset then rests on the token alone.
     */
    @FormUrlEncoded
    @PUT("/api/v2/users/password")
    suspend fun updatePassword(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("reset_password_token") token: String,
        @Field("email") email: String?,
        @Field("password") password: String,
    ): SignInResponse

    @FormUrlEncoded
    @POST("/api/v2/users/reconfirmation")
    suspend fun sendVerificationEmail(@Field("email") email: String): Response<Unit>

    /**
     * Sends no fields; the address being confirmed comes from the session behind the Authorization
     * header.
     */
    @POST("/api/v2/users/confirmation")
    suspend fun confirmEmail(): Response<Unit>

    @DELETE("/api/v2/users/sign_out")
    suspend fun logOut(): Response<Unit>

    @DELETE("/api/v2/users/me")
    suspend fun deleteAccount(): Response<Unit>

    @GET("/api/v2/users/contraindications")
    suspend fun getContraindications(): List<ContraindicationsData>

    @PUT("/api/v2/users/contraindications")
    suspend fun setContraindications(@Body user: ContraindicationsUser): UserResponse

    @GET("/api/v2/users/subscriptions")
    suspend fun getSubscriptions(): UserSubscriptionsNetworkEntity

    /**
     * Wrapped in Response so a caller can read an error status or an empty body without an
     * exception.
     */
    @GET("/api/v2/users/delivery_info")
    suspend fun getDeliveryInfo(): Response<DeliveryInfoNetworkEntity>

    /**
     * Reporting a viewed lesson returns the rewards that view earned in the same reply.
     */
    @POST("/api/v2/users/views")
    suspend fun setLessonInfo(@Body info: LessonInfo): LessonRewardsResponse

    @GET("/api/v2/rewards")
    suspend fun getRewards(): List<RewardsDataNetworkEntity>

    /**
     * Declared nullable, so callers must handle a missing list as well as an empty one.
     */
    @GET("/api/v2/users/statistics")
    suspend fun getStatisticsHistory(): List<StatisticsHistoryDataNetworkEntity>?

    @DELETE("/api/v2/users/statistics")
    suspend fun resetStatistics()

    @GET("/api/v2/users/statistics/chart")
    suspend fun getChartData(@Query("period") period: String?, @Query("month") month: Long?): ChartNetworkEntity?

    @GET("/api/v2/levels")
    suspend fun getLevels(): LevelsResponse
}
