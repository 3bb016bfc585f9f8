package app.lesson

import app.cache2.LessonsRepositoryImpl
import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import app.main.usecase.ContentRepository
import kotlinx.coroutines.flow.first
import lesson.topic.LessonsByTopic
import usecase.UseCase

class MostRecentLessonByTopicUseCase(
    lessonStorage: LessonStorage,
    topicLessonRepository: ContentRepository
) : UseCase<LessonType, LessonsByTopic?>() {
    val lessonStorage: LessonStorage
    val topicLessonRepository: ContentRepository

    override suspend fun execute(params: LessonType): LessonsByTopic? {
        val mostRecentLessonId = when (params) {
            LessonType.LESSON -> lessonStorage.observeLatestIdForType0().first()
            LessonType.MEDITATION -> lessonStorage.observeLatestIdForType1().first()
            LessonType.CHALLENGE -> lessonStorage.observeLatestIdForType2().first()
        }


        val mostRecentLesson = when (params) {
            LessonType.LESSON -> lessonStorage.observeLessonsForType0().first()
            LessonType.MEDITATION -> lessonStorage.observeLessonsForType1().first()
            LessonType.CHALLENGE -> lessonStorage.observeLessonsForType2().first()
        }


        if (mostRecentLessonId == null || mostRecentLesson == null) {
            return null
        }
        val lesson: Lesson = (topicLessonRepository as LessonsRepositoryImpl).getLessonById(mostRecentLessonId)
        if (lesson.topics.isEmpty()) {
            return null
        }
        val topic: LessonTopic = lesson.topics[0]
        val lessonsByTopic: LessonsByTopic = (topicLessonRepository as LessonsRepositoryImpl).getLessonsByTopic(
            topic,
            params
        )
        val filteredLessons: MutableList<Lesson> = ArrayList()
        for (currentLesson2 in lessonsByTopic.lessons) {
            if (currentLesson2.title == lesson.title) {
                filteredLessons.add(currentLesson2)
            }
        }
        if (filteredLessons.isEmpty()) {
            return null
        }

        return LessonsByTopic(lessonsByTopic.topic, filteredLessons, mostRecentLesson)
    }


    init {
        this.lessonStorage = lessonStorage
        this.topicLessonRepository = topicLessonRepository
    }

}
