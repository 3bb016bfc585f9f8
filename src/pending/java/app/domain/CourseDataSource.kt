package app.domain

import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import kotlinx.coroutines.flow.Flow
import mr.n_2

interface CourseDataSource {
    suspend fun getTimestamp(): n_2
    fun flush()
    suspend fun insertLessons(data: List<Lesson>)
    suspend fun getLesson(id: Int): Lesson
    val lessons: Flow<List<Lesson>>
    suspend fun updateTitle(lessonId: Int, title: String)
    suspend fun deleteLessonsByIds(lessonIds: List<Int>)
    suspend fun getLessonIdsByType(type: LessonType): List<Int>
    suspend fun getLessonsByType(type: LessonType): List<Lesson>
    suspend fun getLessonIds(searchQuery: String): List<Int>
    suspend fun getLessonsInRange(startId: Int?, endId: Int?, lessonType: LessonType): List<Lesson>
    suspend fun getLessonsByCategory(categoryId: Int, lessonType: LessonType): List<Lesson>
    suspend fun getLessonsByTopic(topic: LessonTopic, lessonType: LessonType): List<Lesson>
    suspend fun updateLessonStatus(id: Int, locked: Boolean, updatedAt: n_2)
    suspend fun getLessons(): List<Lesson>
    fun removeLessons(lessons: List<*>)
}
