/*
 * Declares a Retrofit GET call for challenges; a null timestamp leaves the query parameter out.
 */
package challenges

import com.welmetor.yogaclub.data.network.response.ChallengesResponse

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface ChallengesApi {

    @f_2("/api/v2/challenges")
    suspend fun getChallenges(
        @t_2("timestamp") timestamp: Long?
    ): ChallengesResponse
}
