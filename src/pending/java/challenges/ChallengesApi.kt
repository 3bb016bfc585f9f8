package challenges

import com.welmetor.yogaclub.data.network.response.ChallengesResponse

import ur.f_2
import ur.t_2

interface ChallengesApi {

    @f_2("/api/v2/challenges")
    suspend fun getChallenges(
        @t_2("timestamp") timestamp: Long?
    ): ChallengesResponse
}
