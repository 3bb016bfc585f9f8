/*
 * Stores a challenge lesson as the lesson record of a given challenge day. The storage interface's
 * single update call maps every field of the domain lesson onto a lessons database entity and
 * inserts it through the DAO, keyed by the lesson's own id with the day id attached.
 */
package app.storage

import app.asana.db.ChallengeLessonsDao
import app.challenge2.LessonOfChallenge
import app.domain.ChallengeDayStorage
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeLessonsDbEntity

class ChallengeLessonInserter(
    val lessonOfChallengeDao: ChallengeLessonsDao
): ChallengeDayStorage {

    override suspend fun updateChallengeDay(dayId: Int, lesson: LessonOfChallenge?) {
        // A null lesson throws NullPointerException here, so nothing is inserted.
        lesson!!
        // All fields are copied unchanged except duration, which is divided by 60 before storing,
        // so 120 is stored as 2.
        lessonOfChallengeDao.insert(
            ChallengeLessonsDbEntity(
                id = lesson.id,
                dayId = dayId,
                title = lesson.title,
                description = lesson.description,
                duration = lesson.duration / 60,
                complexity = lesson.complexity,
                total = lesson.total,
                flexibility = lesson.flexibility,
                endurance = lesson.endurance,
                concentration = lesson.concentration,
                power = lesson.power,
                agility = lesson.agility,
                balance = lesson.balance,
                calories = lesson.calories,
                musicId = lesson.musicId,
                createdAt = lesson.createdAt,
                updatedAt = lesson.updatedAt,
                thumbnailOriginalUrl = lesson.thumbnailOriginalUrl,
                thumbnailMediumUrl = lesson.thumbnailMediumUrl,
                isFree = lesson.isFree,
                mivenoCounter = lesson.mivenoCounter,
                hlsStreamUrl = lesson.hlsStreamUrl,
                hlsAdStartUrl = lesson.hlsAdStartUrl,
                hlsAdEndUrl = lesson.hlsAdEndUrl,
                hlsAudioUrl = lesson.hlsAudioUrl
            )
        )
    }
}
