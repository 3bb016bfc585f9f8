/*
 * Retrofit suspend endpoints that fetch reward achievements and paged user history; call them from
 * a coroutine.
 */
package profileapi

import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.Achievement
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ProfileApi {
    @GET("/api/v2/rewards")
    suspend fun getRewards(): List<Achievement>

    /**
     * Omitting perPage sends per_page=10 alongside the requested page.
     */
    @GET("/api/v2/users/history")
    suspend fun getHistory(@Query("page") page: Int, @Query("per_page") perPage: Int = 10): HistoryResponse
}
