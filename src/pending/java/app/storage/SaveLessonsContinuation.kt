package app.storage

import app.lessons.model.Lesson

/**
 * Saves lessons by passing the whole list to replaceLessons on the lessons storage.
 */
internal suspend fun LessonsDbStorageImpl.saveLessons(lessons: List<Lesson>) {
    replaceLessons(lessons)
}
