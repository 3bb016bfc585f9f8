package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeCrossDbEntity

/**
 * Stores each lesson/type link, choosing the dao call by whether the pair is already known.
 */
suspend fun LessonsDbStorageImpl.linkLessonsToTypesContinuation2(links: List<LessonTypeCrossDbEntity>) {
    // Stored pairs are skipped, and each pair costs one dao check and at most one insert.
    for (link in links) {
        if (!this.lessonTypesDao.exists(link.lessonId, link.typeId)) {
            this.lessonTypesDao.insert(link)
        }
    }
}
