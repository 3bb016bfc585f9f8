/*
 * Wipes local data by flushing the course, local and progress stores, then clearing lesson
 * progress, in that order.
 */
package app.home.domain

import app.domain.CourseDataSource
import app.domain.LessonProgressStore
import app.domain.LocalDataSource
import app.domain.ProgressDao
import usecase.UseCase

class FlushDBStoragesUseCase(
        private val lessonsStorage: CourseDataSource,
        private val mivenoStorage: LocalDataSource,
        private val challengesStorage: ProgressDao,
        private val mivenoOfLessonsStorage: LessonProgressStore) : UseCase<Unit, Unit>() {
    override suspend fun executeOnBackground(params: Unit) {
        lessonsStorage.flush()
        mivenoStorage.flush()
        challengesStorage.flush()
        // If any earlier call throws, this step is skipped, because nothing here catches the
        // exception.
        mivenoOfLessonsStorage.clearProgress()
    }
}
