package app.lesson

import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import cast.receiver.OperationDispatcher
import usecase.UseCase

class GetLessonsDelegateUseCase(
    private val dataSource: OperationDispatcher,
) : UseCase<LessonType, List<LessonTopic>>() {

    override suspend fun executeOnBackground(params: LessonType): List<LessonTopic> =
        (dataSource.target as TopicLessonsSource).getLessonsByTopic(params)

}
