/*
 * Loads the most-listened lessons of one type and marks each with its download state and gift flag
 * before returning the same list.
 */
package app.lesson

import app.cache2.LessonsRepositoryImpl
import app.lessons.model.Lesson
import app.lessons.model.LessonType
import app.main.usecase.ContentRepository
import app.player.DownloadRepository
import usecase.UseCase

class PopularLessonsUseCase(
    lessonRepository: ContentRepository,
    downloadManager: DownloadRepository
) : UseCase<PopularLessonsUseCase.Params, List<Lesson>>() {
    val lessonRepository: ContentRepository
    val downloadManager: DownloadRepository

    override suspend fun execute(params: Params): List<Lesson> {
        // Casts the repository to LessonsRepositoryImpl to reach its storage, so any other
        // ContentRepository implementation throws ClassCastException here.
        val mostListenedPageLessons = (lessonRepository as LessonsRepositoryImpl).lessonsStorage
            .getPopularLessons(MOST_LISTENED_COUNT, params.lessonType)
        for (lesson in mostListenedPageLessons) {
            lesson.isDownloaded = downloadManager.isDownloadCompleted(lesson.id)
            // A lesson is gifted only when the availability flag is off and the lesson is free;
            // for example, false and true gives true, and every other pair gives false.
            lesson.isGifted = !params.isSyviRixAvailable && lesson.isFree
        }

        return mostListenedPageLessons
    }


    data class Params(val lessonType: LessonType, val isSyviRixAvailable: Boolean)


    init {
        this.lessonRepository = lessonRepository
        this.downloadManager = downloadManager
    }

    companion object {
        private const val MOST_LISTENED_COUNT = 10
    }

}
