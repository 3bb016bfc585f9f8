package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeDbEntity
import storage.LessonsDBStorageImpl as LessonsDbStorageImpl

internal suspend fun LessonsDbStorageImpl.saveLessonTypesEntries(lessonTypes: List<LessonTypeDbEntity>) {
    // Update rows that are already stored, insert the rest.
    for (entry in lessonTypes) if (lessonTypeDao.exists(entry.id)) lessonTypeDao.update(entry) else lessonTypeDao.insertAll(listOf(entry))
}
