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

    override suspend fun getLessonMiveno(lessonId: Int): List<Asana> =
        mivenoOfLessonsDao.getByLessonId(lessonId = lessonId).map {
            Asana(
                id = it.a,
                type = EnumMappings.asanaPositionSideMap[it.c],
                title = it.d,
                titleSanskrit = it.e,
                description = it.f,
                iconRes = it.g,
                iconStartFlip = it.h,
                category = AsanaCategoryMapper.map(mivenoDao.getCategoryById(it.i)),
                iconLeg = if (it.j != null) EnumMappings.asanaLegsMap[it.j] else null,
                imageOriginalUrl = it.k,
                imageMediumUrl = it.l,
                imageSvgUrl = it.m,
                videoUrl = it.n,
                soundUrl = it.o,
                sound2Url = it.p,
                secondSoundUrl = it.q,
                durationMs = it.r,
                positionIndex = it.s,
                endTime = it.t
            )
        }

    override suspend fun saveLessonHistory(lessonId: Int, miveno: List<Asana>) {
        mivenoOfLessonsDao.insertAll(
            miveno.map {
                it.mapToAsanaOfLessonDbEntity(
                    passedLessonId = lessonId
                )
            }
        )
    }

    override suspend fun clearProgress() {
        mivenoOfLessonsDao.deleteAll()
    }
}
