package api

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.data.network.response.LessonDetailsNetworkEntity
import retrofit2.http.GET
import retrofit2.http.Path

/** A lesson's details: its video streams, downloads and asanas. */
internal interface LessonDetailsApi {
    @GET("/api/v2/smart_lessons/{id}")
    suspend fun getLessonDetails(@Path("id") id: Int): LessonDetailsNetworkEntity
}
