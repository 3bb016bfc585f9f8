/*
 * Loads a lesson type's topics by passing the enum ordinal to the DAO as the lesson id, so
 * reordering LessonType constants changes which rows match.
 */
package app.storage.lesson

import app.asana.db.LessonTopicDao
import app.lesson.TopicLessonsSource
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType

class LessonTopicsDBStorageImpl(
    private val lessonTopicDao: LessonTopicDao
) : TopicLessonsSource {

    override suspend fun getAllTopics(type: LessonType): List<LessonTopic> {
        return lessonTopicDao.getByLessonId(type.ordinal).map { LessonTopic(id = it.id, name = it.name) }
    }
}
