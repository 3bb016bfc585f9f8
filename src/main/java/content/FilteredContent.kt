/*
 * Holds one filtering result: the lessons, an optional topic grouping, and lists of topics and
 * durations.
 */
package content

import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import lesson.topic.LessonsByTopic

data class FilteredContent(
    val lessons: List<Lesson>,
    val lessonsByTopic: LessonsByTopic?,
    val existingTopics: List<LessonTopic>,
    val existingDurations: List<Int>
)
