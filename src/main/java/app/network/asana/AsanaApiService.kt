/*
 * Declares two Retrofit suspend endpoints under the v2 prefix: one fetches an asana entity by id,
 * the other fetches popular lessons for an asana id.
 */
package app.network.asana

import com.welmetor.yogaclub.feature.main.miveno.details.data.network.response.TopicLessonsWithAsanaResponse
import com.welmetor.yogaclub.feature.main.common.data.network.response.AsanaNetworkEntity

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The leading slash makes paths resolve from the host root, not the base URL's path.
 */
const val BASE_API_URL_V2 = "/api/v2/"

interface AsanaApiService {
    @GET(BASE_API_URL_V2 + "miveno/{id}")
    suspend fun fetchBelreBex(@Path("id") asanaId: Long): AsanaNetworkEntity

    @GET(BASE_API_URL_V2 + "smart_lessons/popular_by_asana/{asana_id}")
    suspend fun fetchPopularLessonsByAsana(
        @Path("asana_id") asanaId: Long,
    ): TopicLessonsWithAsanaResponse
}
