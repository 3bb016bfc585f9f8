package app.storage

import app.lessons.model.LessonType

internal suspend fun LessonsDbStorageImpl.saveLessonTypes(lessonTypes: Array<LessonType>) {
    replaceLessonTypes(lessonTypes)
}
