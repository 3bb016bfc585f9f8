package app.storage

import com.welmetor.yogaclub.data.storage.database.entities.LessonDbEntity

private suspend fun LessonsDbStorageImpl.saveLessonsEntries(lessons: List<LessonDbEntity>) {
    // Update rows that are already stored, insert the rest.
    for (entry in lessons) if (lessonsDao.exists(entry.id)) lessonsDao.update(entry) else lessonsDao.insert(entry)
}
