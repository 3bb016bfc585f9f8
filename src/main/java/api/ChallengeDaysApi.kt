package api

import app.domain.ChallengeDayProgress
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** The challenge days a user plays: started, then completed with the seconds practised. */
interface ChallengeDaysApi {
    @POST("api/v2/challenge_days/{id}/start")
    suspend fun start(@Path("id") dayId: Int)

    @FormUrlEncoded
    @POST("api/v2/challenge_days/{id}/complete")
    suspend fun complete(@Path("id") dayId: Int, @Field("duration") duration: Long)
}

/** A challenge day's progress, kept on the server. */
class ChallengeDaysRepository(private val api: ChallengeDaysApi) : ChallengeDayProgress {
    override suspend fun setChallengeDayCompleted(dayId: Int, duration: Long) = api.complete(dayId, duration)

    override suspend fun setChallengeDayStarted(dayId: Int) = api.start(dayId)
}
