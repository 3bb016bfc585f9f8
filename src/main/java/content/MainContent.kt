/*
 * Groups topic and duration lists, favorite and popular lessons, and two lists of topic groupings
 * into one value.
 */
package content

import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import lesson.topic.LessonsByTopic

data class MainContent(
    val topics: List<LessonTopic>,
    val lessonsDurations: List<Int>,
    val favoriteLessons: List<Lesson>,
    val popularLessons: List<Lesson>,
    val lessonsByTopics: List<LessonsByTopic>,
    val originalSortedLessonsByTopics: List<LessonsByTopic>
)
