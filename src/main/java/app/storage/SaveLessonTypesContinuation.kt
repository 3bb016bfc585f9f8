/*
 * Saves lesson types by handing the whole array to replaceLessonTypes on the lessons storage.
 */
package app.storage

import app.lessons.model.LessonType
import storage.LessonsDBStorageImpl as LessonsDbStorageImpl

internal suspend fun LessonsDbStorageImpl.saveLessonTypes(lessonTypes: Array<LessonType>) {
    replaceLessonTypes(lessonTypes)
}
