/*
 * Declares a suspending source of lesson topics for a given lesson type.
 */
package app.lesson

import app.lessons.model.LessonTopic
import app.lessons.model.LessonType

interface TopicLessonsSource {
    suspend fun getLessonsByTopic(type: LessonType): List<LessonTopic>
}
