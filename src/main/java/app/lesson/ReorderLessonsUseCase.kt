/*
 * Moves the group for the most recent lesson's topic to the front of a copy of the input list.
 */
package app.lesson

import lesson.topic.LessonsByTopic
import usecase.UseCase

class ReorderLessonsUseCase : UseCase<ReorderLessonsUseCase.Params, List<LessonsByTopic>>() {
    override suspend fun execute(params: Params): List<LessonsByTopic> {
        val lessonsByTopics: MutableList<LessonsByTopic> =
            params.lessonsByTopics.toMutableList()
        val mostRecentLessonByTopic: LessonsByTopic = params.mostRecentLessonByTopic
        val index =
            lessonsByTopics.indexOfFirst { topic -> (topic.topic.id == mostRecentLessonByTopic.topic.id) }
        // Without a match the order is unchanged. With one, the passed group replaces the old
        // entry; for example, [A,B,C] with B' gives [B',A,C].
        if (index != -1) {
            lessonsByTopics.removeAt(index)
            lessonsByTopics.add(0, mostRecentLessonByTopic)
        }
        return lessonsByTopics
    }

    data class Params(
        val mostRecentLessonByTopic: LessonsByTopic, val lessonsByTopics: List<LessonsByTopic>
    )

}
