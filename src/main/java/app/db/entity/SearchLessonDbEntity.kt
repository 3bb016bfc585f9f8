/*
 * Holds one lesson id with its name and the name of its topic.
 */
package app.db.entity

data class SearchLessonDbEntity(
    val lessonId: Int,
    val lessonName: String,
    val topicName: String
)
