/*
 * Declares the lesson operations a content source offers: a fetch step, then lookups by filter, by
 * id and by topic.
 */
package app.main.usecase

import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import lesson.topic.LessonsByTopic

// Marker interface
interface ContentRepository {
    suspend fun fetchLessons()
    suspend fun getLessonsByFilter(from: Int?, to: Int?, type: LessonType): List<Lesson>
    suspend fun getLessonById(id: Int): Lesson?
    suspend fun getLessonsByTopic(topic: LessonTopic, type: LessonType): LessonsByTopic
}
