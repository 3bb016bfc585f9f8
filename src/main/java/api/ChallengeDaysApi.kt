package api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** A challenge day's progress on the server: started, and completed after [timestamp] seconds of practice. */
interface ChallengeDaysApi {
    @FormUrlEncoded
    @POST("/api/v2/challenge_days/{id}/complete")
    suspend fun setChallengeDayCompleted(@Path("id") dayId: Int, @Field("duration") timestamp: Long)

    @POST("/api/v2/challenge_days/{id}/start")
    suspend fun setChallengeDayStarted(@Path("id") dayId: Int)
}
