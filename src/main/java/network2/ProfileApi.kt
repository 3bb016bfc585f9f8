/*
 * Declares Retrofit suspend endpoints for profile editing: a list of cities, a city lookup by
 * coordinates, and a city search by phrase. It also offers two ways to update the current user at
 * the same path, either as URL-encoded form fields or as a multipart body.
 */
package network2

import com.welmetor.yogaclub.data.network.response.UserResponse
import com.welmetor.yogaclub.feature.main.profile.edit.data.network.response.City
import com.welmetor.yogaclub.feature.main.profile.edit.data.network.response.CityResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ProfileApi {

    @GET("/api/v2/places/cities")
    suspend fun getCities(): List<City>

    @GET("/api/v2/places/city_by_lat_lng")
    suspend fun getCityByLatLng(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double
    ): CityResponse

    @GET("/api/v2/places/city_search")
    suspend fun searchCities(
        @Query("phrase") phrase: String
    ): List<City>

    /**
     * Fields are sent under bracketed names such as user[first_name]; dayOfBirth is sent as a
     * Long, while height and weight are sent as strings.
     */
    @FormUrlEncoded
    @POST("/api/v2/users/me")
    suspend fun updateUserFormUrlEncoded(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("user[first_name]") firstName: String,
        @Field("user[last_name]") lastName: String,
        @Field("user[day_of_birth]") dayOfBirth: Long,
        @Field("user[height]") height: String,
        @Field("user[weight]") weight: String,
        @Field("user[google_place_id]") googlePlaceId: String,
        @Field("user[show_video_ads]") showVideoAds: Boolean
    ): UserResponse


    /**
     * This uses the same endpoint as the form variant, but the whole user payload travels in one
     * prepared MultipartBody.Part next to the client credential parts.
     */
    @Multipart
    @POST("/api/v2/users/me")
    suspend fun updateUserMultipart(
        @Part("client_id") clientId: String,
        @Part("client_secret") clientSecret: String,
        @Part user: MultipartBody.Part,
    ): UserResponse
}
