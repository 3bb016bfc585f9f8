/*
 * Builds one lessons-by-topic group per requested topic for a given lesson type, keeping the
 * topics' order and leaving out groups with no lessons.
 */
package app.lesson

import app.cache2.LessonsRepositoryImpl
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import app.main.usecase.ContentRepository
import lesson.topic.LessonsByTopic
import usecase.UseCase

class GetLessonsByTopicsUseCase(
    private val lessonsDataSource: ContentRepository,
) : UseCase<GetLessonsByTopicsUseCase.Params, List<LessonsByTopic>>() {

    /**
     * Example: topics A, B, C where B has no lessons of the type yield groups for A and C only; an
     * empty topic list yields an empty result.
     */
    override suspend fun executeOnBackground(params: Params) =
        params.topics.map { topic ->
            (lessonsDataSource as LessonsRepositoryImpl).getLessonsByTopic(
                topic = topic,
                type = params.lessonType
            )
        }.filter { it.lessons.isNotEmpty() }

    data class Params(val lessonType: LessonType, val topics: List<LessonTopic>)
}
