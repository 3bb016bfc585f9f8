/*
 * Goes through the given links in list order and inserts each one whose pair of values the DAO
 * does not report as already existing.
 */
package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.LessonTopicCrossDbEntity

class LinkLessonsToTopicsCoroutine(
    private val links: List<LessonTopicCrossDbEntity>,
    private val storage: LessonsDBStorageImpl,
) {
    suspend fun linkLessonsToTopics() {
        links.forEach { linksEntity ->
            if (!storage.lessonTopicsListDao.exists(linksEntity.a, linksEntity.b)) {
                storage.lessonTopicsListDao.insert(linksEntity)
            }
        }
    }
}
