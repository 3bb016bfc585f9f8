package app.domain

import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import kotlinx.coroutines.flow.Flow
import time.Timestamp

interface CourseDataSource {
    /** The latest updated_at of the stored lessons, null when none is stored. */
    suspend fun getLastSyncTime(): Timestamp?
    fun flush()
    /** Stores [lessons] with their topics and types, over the stored ones with the same ids. */
    fun replaceAllLessons(lessons: List<Lesson>)
    suspend fun deleteLessons(ids: List<Int>)
    suspend fun getLessonById(id: Int): Lesson
    fun observeLessons(): Flow<List<Lesson>>
    suspend fun getFavoriteLessons(): List<Lesson>
    /** Marks [lessons] as the favourite ones (and no other). */
    suspend fun saveLessons(lessons: List<Lesson>)
    suspend fun updateLessonStatus(id: Int, isPurchased: Boolean, ts: Timestamp?)
    suspend fun updateLessonField(id: Int, title: String)
    suspend fun saveDescription(id: Int, description: String)
    suspend fun getLessonIdsByType(type: LessonType): List<Int>
    suspend fun getLessonsForType(type: LessonType): List<Lesson>
    suspend fun searchLessonIds(query: String): List<Int>
    suspend fun getFilteredLessons(fromDuration: Int?, toDuration: Int?, type: LessonType): List<Lesson>
    suspend fun getPopularLessons(count: Int, type: LessonType): List<Lesson>
    suspend fun getLessonsByTopic(topic: LessonTopic, type: LessonType): List<Lesson>
}
