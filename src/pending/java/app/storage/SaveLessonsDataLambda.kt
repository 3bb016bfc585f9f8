/*
 * Stores a full lesson set in a fixed order: every LessonType value, then the topics, the lessons,
 * and the type and topic cross-references, all taken from the same list.
 */
package app.storage

import app.lessons.model.Lesson
import app.lessons.model.LessonType

suspend fun LessonsDbStorageImpl.saveLessonsData(items: List<Lesson>) {
    saveLessonTypes(lessonTypes = LessonType.values())
    replaceLessonTopics(items = items)
    saveLessons(lessons = items)
    replaceLessonTypeCrossRefs(items = items)
    replaceLessonTopicCrossRefs(items = items)
}
