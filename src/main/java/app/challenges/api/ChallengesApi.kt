/*
 * Declares the suspend Retrofit calls that load one challenge's details by id and ask the server
 * to restart that challenge.
 */
package app.challenges.api

import com.welmetor.yogaclub.feature.main.challenges.details.data.network.responses.ChallengeDetailsNetworkEntity
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChallengesApi {
    @GET("/api/v2/challenges/{id}")
    suspend fun getChallengeDetails(@Path("id") id: Int): ChallengeDetailsNetworkEntity

    /**
     * It has no return value, so callers learn of failure only from the thrown exception.
     */
    @POST("/api/v2/challenges/{challenge_id}/restart")
    suspend fun restartChallenge(@Path("challenge_id") id: Int)
}
