package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.LessonTopicDbEntity
import storage.LessonsDBStorageImpl as LessonsDbStorageImpl

/**
 * Inserts each lesson topic that is not stored yet and updates the others.
 */
suspend fun LessonsDbStorageImpl.saveLessonTopicsContinuation(lessonTopicDbEntities: List<LessonTopicDbEntity>) {
    for (lessonTopic in lessonTopicDbEntities) {
        if (!this.lessonTopicDao.exists(lessonTopic.id)) {
            this.lessonTopicDao.insertAll(listOf(lessonTopic))
        } else {
            this.lessonTopicDao.update(lessonTopic)
        }
    }
}
