/*
 * Reads challenge days from ChallengeDaysDao and attaches each day's lesson from
 * ChallengeLessonsDao and, in most reads, that lesson's miveno from LessonHistoryStore. The
 * one-shot suspend reads build the domain ChallengeDay first and then fill in the lesson and
 * miveno. The Flow reads repeat the lesson lookup on every emission of the day query. Writes,
 * deletes and status updates go only to ChallengeDaysDao. A restart runs four jobs in parallel on
 * this storage.
 */
package app.storage

import app.asana.db.ChallengeDao
import app.asana.db.ChallengeDaysDao
import app.asana.db.ChallengeLessonsDao
import app.challenge2.ChallengeDay
import app.domain.LessonHistoryStore
import app.domain.LessonStorage
import app.util.toChallengeDay
import app.util.toChallengeLesson
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDaysDbEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class ChallengeDaysDbStorageImpl(
    private val challengeDaysDao: ChallengeDaysDao,
    private val challengesDao: ChallengeDao,
    private val lessonOfChallengeDao: ChallengeLessonsDao,
    private val mivenoOfLessonsStorage: LessonHistoryStore,
) : LessonStorage {
    /**
     * The lesson is fetched by the day's own id, while miveno is keyed by the lesson's id, because
     * inside the inner apply this refers to the lesson.
     */
    override suspend fun getChallengeDay(id: Int): ChallengeDay {
        return challengeDaysDao.getById(id).toChallengeDay().apply {
            this.lesson = lessonOfChallengeDao.getById(this.id).toChallengeLesson().apply {
                this.miveno = mivenoOfLessonsStorage.getMiveno(this.id)
            }
        }
    }

    /**
     * When no lesson row matches, the bare day is emitted, or null if the day is gone. A null day
     * emits null even when a lesson is found.
     */
    override fun getChallengeDayFlow(id: Int): Flow<ChallengeDay?> {
        return challengeDaysDao.observeById(id).map { lessonDay ->
            val lesson = lessonOfChallengeDao.getById(lessonDay?.id)
            if (lesson == null) {
                lessonDay?.toChallengeDay()
            } else {
                lesson.toChallengeLesson().also { lesson ->
                    lesson.miveno = mivenoOfLessonsStorage.getMiveno(lesson.id)
                }.run { lessonDay?.toChallengeDay(this) }
            }
        }
    }

    /**
     * Works in three passes: map the rows to days, attach lessons, then set miveno on each
     * attached lesson.
     */
    override suspend fun getChallengeDays(challengeId: Int): List<ChallengeDay> {
        val lessons: List<ChallengeDay> = challengeDaysDao.getByChallengeId(challengeId).map { it.toChallengeDay() }
        lessons.forEach {
            it.lesson = lessonOfChallengeDao.getById(it.id).toChallengeLesson()
        }
        lessons.map { it.lesson }.forEach {
            val lesson = it!!
            lesson.miveno = mivenoOfLessonsStorage.getMiveno(lesson.id)
        }

        return lessons
    }

    /**
     * Unlike getChallengeDays, lessons here get no miveno lookup, and a null DAO list passes
     * through as null.
     */
    override fun getChallengeDaysFlow(challengeId: Int): Flow<List<ChallengeDay>?> {
        return challengeDaysDao.observeByChallengeId(challengeId).map {
            it?.map { lessonDay ->
                val lesson = lessonOfChallengeDao.getById(lessonDay.id)
                lessonDay.toChallengeDay(
                    lesson = lesson.toChallengeLesson()
                )
            }
        }
    }

    override suspend fun deleteLessons(id: Int) {
        return challengeDaysDao.deleteById(id)
    }

    /**
     * Status is one more than countByChallengeId, so a count of 3 writes status 4 to the row with
     * id getDayCount(challengeId).
     */
    override suspend fun setNextChallengeDayAvailable(challengeId: Int) {
        val lessonId = challengeDaysDao.getDayCount(challengeId)
        val lessonStatus = challengeDaysDao.countByChallengeId(challengeId) + 1
        return challengeDaysDao.updateStatus(
            id = lessonId,
            status = lessonStatus,
            lessonFinished = true,
        )
    }

    /**
     * Every entity gets the challengeId argument, whatever the day holds. The attached lesson is
     * not stored.
     */
    override suspend fun saveLessons(challengeId: Int, lessons: List<ChallengeDay>) {
        return challengeDaysDao.insertAll(
            lessons.map {
                ChallengeDaysDbEntity(
                    id = it.id,
                    challengeId = challengeId,
                    position = it.position,
                    finished = it.finished,
                    finishedAt = it.finishedAt,
                    available = it.available,
                    kind = it.kind,
                )
            }
        )
    }

    /**
     * Under coroutineScope, if any job throws, the other jobs are cancelled and the exception is
     * rethrown here.
     */
    override suspend fun restartChallenge(challengeId: Int) {
        // Runs the four restart jobs concurrently and waits until all of them are done.
        coroutineScope {
            joinAll(
                launch(block = RestartChallengeJob1(this@ChallengeDaysDbStorageImpl, challengeId)),
                launch(block = RestartChallengeJob2(this@ChallengeDaysDbStorageImpl, challengeId)),
                launch(block = RestartChallengeJob3(this@ChallengeDaysDbStorageImpl, challengeId)),
                launch(block = RestartChallengeJob4(this@ChallengeDaysDbStorageImpl, challengeId)),
            )
        }
    }
}
