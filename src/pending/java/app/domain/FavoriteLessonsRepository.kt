package app.domain

import app.lessons.model.Lesson
import kotlinx.coroutines.flow.Flow

interface FavoriteLessonsRepository {
    fun observeFavoriteLessons(): Flow<List<Lesson>>
    suspend fun getFavoriteLessons(): List<Lesson>
    suspend fun clearFavoriteLessons()
    suspend fun setLessonFavorite(lessonId: Int, isFavorite: Boolean, timestamp : mr.n_2?)
}
