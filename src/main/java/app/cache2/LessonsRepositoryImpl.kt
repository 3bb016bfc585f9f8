package app.cache2

import app.domain.CourseDataSource
import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import app.main.usecase.ContentRepository
import lesson.topic.LessonsByTopic
import lessons.LessonsApi
import java.util.concurrent.TimeUnit

class LessonsRepositoryImpl(
    private val remoteSource : LessonsApi,
    private val lessonsStorage : CourseDataSource
) : ContentRepository {

    override suspend fun fetchLessons() {

        val latestLesson = lessonsStorage.getLastSyncTime()
        val latestLessonTimestamp = latestLesson?.let { lesson ->
            TimeUnit.MILLISECONDS.toSeconds(lesson.epochMillis) + 1
        }
        val result = remoteSource.getLessons(latestLessonTimestamp)

        if(result.deletedIds.isNotEmpty()){
            lessonsStorage.deleteLessons(result.deletedIds)
        }

        val lessons = result.toModels()
        if(lessons.isEmpty()) return

        lessonsStorage.replaceAllLessons(lessons)
    }

    override suspend fun getLessonsByFilter(from: Int?, to: Int?, type: LessonType): List<Lesson> {
        return lessonsStorage.getFilteredLessons(from, to, type)
    }

    override suspend fun getLessonById(id: Int): Lesson? {
        return lessonsStorage.getLessonById(id)
    }

    override suspend fun getLessonsByTopic(topic: LessonTopic, type: LessonType): LessonsByTopic {
        val lessons = lessonsStorage.getLessonsByTopic(topic, type)
        return LessonsByTopic(topic, lessons)
    }

}
