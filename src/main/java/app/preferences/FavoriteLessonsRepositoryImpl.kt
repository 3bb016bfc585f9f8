/*
 * Keeps favorite lessons in local storage and syncs them with a remote API. Reads come only from
 * storage. A fetch pulls the server's list and saves it locally. A favorite toggle writes locally
 * first and then calls the API.
 */
package app.preferences

import app.domain.CourseDataSource
import app.domain.FavoriteLessonsRepository
import app.lessons.model.Lesson
import kotlinx.coroutines.flow.Flow
import time.Timestamp2
import ne.FavoriteLessonsApi
import retrofit2.HttpException

class FavoriteLessonsRepositoryImpl(
    private val favoriteLessonsApi: FavoriteLessonsApi,
    private val lessonsStorage: CourseDataSource
) : FavoriteLessonsRepository {

    override fun observeFavoriteLessons(): Flow<List<Lesson>> {
        return lessonsStorage.observeLessons()
    }

    override suspend fun getFavoriteLessons(): List<Lesson> {
        return lessonsStorage.getFavoriteLessons()
    }

    override suspend fun fetchFavoriteLessons() {
        // Each API item becomes a Lesson through provide() before saving. If the API call throws,
        // nothing is saved.
        val lessons = favoriteLessonsApi.getFavoriteLessons().lessons.map { it.provide() }
        lessonsStorage.saveLessons(lessons)
    }

    override suspend fun setLessonIsFavorite(
        lessonId: Int,
        isFavorite: Boolean,
        updatedAt: Timestamp2?
    ) {
        // The local write happens before the network call, so it remains even if the call fails.
        // Any HttpException other than 400, and any other exception, propagates after the write.
        lessonsStorage.updateLessonStatus(lessonId, isFavorite, updatedAt)
        try {
            if(isFavorite) {
                favoriteLessonsApi.addFavorite(lessonId)
            } else {
                favoriteLessonsApi.removeFavorite(lessonId)
            }
        } catch (e: HttpException) {
            // a 400 response is tolerated; the local change is kept
            if (e.code() != 400) throw e
        }
    }

}
