/*
 * Groups lessons under one topic, with an optional, mutable time of recent viewing.
 */
package lesson.topic

import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import time.Timestamp as n_2

data class LessonsByTopic(
    val topic: LessonTopic,
    val lessons: List<Lesson>,
    var recentViewDate: n_2? = null,
)
