/*
 * Returns the lesson topics for a lesson type by handing the type straight to the
 * TopicLessonsSource.
 */
package app.lesson

import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import usecase.UseCase

class GetLessonsDelegateUseCase(
    private val dataSource: TopicLessonsSource,
) : UseCase<LessonType, List<LessonTopic>>() {

    override suspend fun executeOnBackground(params: LessonType): List<LessonTopic> =
        dataSource.getLessonsByTopic(params)

}
