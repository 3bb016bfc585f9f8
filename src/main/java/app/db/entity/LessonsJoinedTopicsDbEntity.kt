/*
 * Each row links one lesson id to one topic id and its name.
 */
package app.db.entity

data class LessonsJoinedTopicsDbEntity(
    val lessonId: Int,
    val topicId: Int,
    val topicName: String
)
