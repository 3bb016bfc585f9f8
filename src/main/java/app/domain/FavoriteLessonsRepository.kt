/*
 * Contract for favorite lessons: a live flow, a one-shot read, a refresh, and setting a lesson's
 * favorite state.
 */
package app.domain

import app.lessons.model.Lesson
import kotlinx.coroutines.flow.Flow

interface FavoriteLessonsRepository {
    fun observeFavoriteLessons(): Flow<List<Lesson>>
    suspend fun getFavoriteLessons(): List<Lesson>
    suspend fun fetchFavoriteLessons()
    /**
     * updatedAt may be null; SetLessonIsFavoriteUseCase passes null whenever a lesson is
     * unfavorited.
     */
    suspend fun setLessonIsFavorite(lessonId: Int, isFavorite: Boolean, updatedAt: time.Timestamp2?)
}
