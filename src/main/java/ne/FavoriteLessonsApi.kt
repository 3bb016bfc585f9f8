/*
 * Retrofit endpoints that list, add and remove the user's favourite lessons, each change naming
 * the lesson by its integer id in the path.
 */
package ne

import com.welmetor.yogaclub.data.network.response.LessonNetworkEntity
import kotlinx.serialization.Serializable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The signed-in user's favourite lessons. */
interface FavoriteLessonsApi {
    @GET("/api/v2/users/favorites")
    suspend fun getFavoriteLessons(): FavoriteLessonsResponse

    @POST("/api/v2/users/favorites/{lesson_id}")
    suspend fun addFavorite(@Path("lesson_id") lessonId: Int)

    @DELETE("/api/v2/users/favorites/{lesson_id}")
    suspend fun removeFavorite(@Path("lesson_id") lessonId: Int)
}

/**
 * Because the field has a default, a response with no lessons key decodes to an empty list instead
 * of failing.
 */
@Serializable
data class FavoriteLessonsResponse(val lessons: List<LessonNetworkEntity> = emptyList())
