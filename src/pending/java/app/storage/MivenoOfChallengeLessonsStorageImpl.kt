/*
 * Reads and writes the asanas attached to a challenge lesson through the lesson DAO, and uses the
 * asana DAO only to fetch each row's category when reading. Stored type and leg-icon codes are
 * turned into values by indexing EnumMappings tables. Writes go through
 * AsanaOfChallengeLessonMapper and are then rebuilt as entities.
 */
package app.storage

import app.asana.db.AsanaDao
import app.asana.db.AsanaOfChallengeLessonDao
import app.contraindication.Asana
import app.domain.LessonHistoryStore
import app.enums.EnumMappings
import app.util.AsanaCategoryMapper
import app.util.AsanaOfChallengeLessonMapper
import com.welmetor.yogaclub.data.storage.database.entities.AsanaOfChallengeLessonDbEntity

class MivenoOfChallengeLessonsStorageImpl(
    val mivenoOfChallengeLessonsDao: AsanaOfChallengeLessonDao,
    val mivenoDao: AsanaDao
) :
    LessonHistoryStore {

    override suspend fun getLessonMiveno(lessonId: Int): List<Asana> {
        // Rows keep the order getByLessonId returns them in. Each row makes its own category
        // lookup, so a lesson of n asanas costs n plus one DAO calls.
        return mivenoOfChallengeLessonsDao.getByLessonId(lessonId).map { dbEntity ->
            Asana(
                id = dbEntity.id,
                type = EnumMappings.values(2)[dbEntity.type],
                title = dbEntity.title,
                titleSanskrit = dbEntity.titleSanskrit,
                description = dbEntity.description,
                number = dbEntity.number,
                iconStartFlip = dbEntity.iconStartFlip,
                category = AsanaCategoryMapper.toModel(mivenoDao.getCategoryById(dbEntity.categoryId)),
                iconLeg = dbEntity.iconLeg?.let {
                    // A stored leg code indexes the EnumMappings.values(3) table, and a null code
                    // becomes 0. The type is read the same way from the values(2) table, with no
                    // null case.
                    EnumMappings.values(3)[it]
                } ?: 0,
                imageOriginalUrl = dbEntity.imageOriginalUrl,
                imageMediumUrl = dbEntity.imageMediumUrl,
                imageSvgUrl = dbEntity.imageSvgUrl,
                hlsVideoUrl = dbEntity.hlsVideoUrl,
                soundUrl = dbEntity.soundUrl,
                soundLegsUrl = dbEntity.soundLegsUrl,
                soundSecondLegsUrl = dbEntity.soundSecondLegsUrl,
                durationMs = dbEntity.durationMs,
                position = dbEntity.position,
                asanaEndTimeMs = dbEntity.asanaEndTimeMs
            )
        }
    }

    override suspend fun insertLessonMiveno(lessonId: Int, miveno: List<Asana>) {

        mivenoOfChallengeLessonsDao.insertAll(miveno.map {
            AsanaOfChallengeLessonMapper.toDbEntity(
                asana = it,
                lessonId = lessonId
            ).run {
                // this.lessonId reads the mapped entity's field; a bare lessonId here would
                // resolve to the function parameter, since locals outrank members of the run
                // receiver. Every other field is copied unchanged from the mapper's entity.
                AsanaOfChallengeLessonDbEntity(
                    id = id,
                    lessonId = this.lessonId,
                    type = type,
                    title = title,
                    titleSanskrit = titleSanskrit,
                    description = description,
                    number = number,
                    iconStartFlip = iconStartFlip,
                    categoryId = categoryId,
                    iconLeg = iconLeg,
                    imageOriginalUrl = imageOriginalUrl,
                    imageMediumUrl = imageMediumUrl,
                    imageSvgUrl = imageSvgUrl,
                    hlsVideoUrl = hlsVideoUrl,
                    soundUrl = soundUrl,
                    soundLegsUrl = soundLegsUrl,
                    soundSecondLegsUrl = soundSecondLegsUrl,
                    durationMs = durationMs,
                    position = position,
                    asanaEndTimeMs = asanaEndTimeMs
                )
            }
        })
    }
}
