/*
 * Plain value holding a lesson's id and name with its topic name.
 */
package search2

data class SearchLesson(

    val lessonId: Int,
    val lessonName: String,
    val topicName: String
)
