/*
 * Pairs a lesson topic's numeric id with its display name.
 */
package app.lessons.model

data class LessonTopic(val id: Int, val name: String)
