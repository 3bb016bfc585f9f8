/*
 * Stores per-lesson asana progress through two DAOs. Saving maps each Asana to a lesson row, and
 * loading rebuilds Asana models from those rows, fetching each row's category by id. Clearing
 * removes stored progress.
 */
package app.storage

import app.asana.db.AsanaDao
import app.asana.db.AsanaOfLessonDao
import app.contraindication.Asana
import app.domain.LessonProgressStore
import app.util.AsanaCategoryMapper

internal class MivenoOfLessonsDbStorageImpl(
    val mivenoOfLessonsDao: AsanaOfLessonDao,
    val mivenoDao: AsanaDao,
) : LessonProgressStore {

    override suspend fun loadLessonHistory(lessonId: Int): List<Asana> =
        mivenoOfLessonsDao.getByLessonId(lessonId = lessonId).map {
            Asana(
                id = it.id,
                type = it.type,
                title = it.title,
                titleSanskrit = it.titleSanskrit,
                description = it.description,
                number = it.number,
                iconStartFlip = it.iconStartFlip,
                asanaCategory = AsanaCategoryMapper.toModel(requireNotNull(mivenoDao.getCategoryById(it.categoryId))),
                iconLeg = it.iconLeg ?: 0,
                imageOriginalUrl = it.imageOriginalUrl,
                imageMediumUrl = it.imageMediumUrl,
                imageSvgUrl = it.imageSvgUrl,
                hlsVideoUrl = it.hlsVideoUrl,
                soundUrl = it.soundUrl,
                soundLegsUrl = it.soundLegsUrl,
                soundSecondLegsUrl = it.soundSecondLegsUrl,
                duration = it.durationMs,
                position = it.position,
                asanaEndTimeMs = it.asanaEndTimeMs
            )
        }

    override suspend fun saveLessonHistory(lessonId: Int, miveno: List<Asana>) {
        // An empty list still makes one insertAll call, with no rows.
        mivenoOfLessonsDao.insertAll(
            miveno.map {
                it.mapToAsanaOfLessonDbEntity(
                    passedLessonId = lessonId
                )
            }
        )
    }

    override suspend fun clearProgress() {
        // This takes no lesson id, so the clearing is not limited to one lesson.
        mivenoOfLessonsDao.deleteAll()
    }
}
