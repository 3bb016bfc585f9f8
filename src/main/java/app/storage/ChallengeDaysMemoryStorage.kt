package app.storage

import app.challenge2.ChallengeDay
import app.challenge2.LessonOfChallenge
import app.contraindication.Asana
import app.domain.ChallengeDayStorage
import app.domain.LessonHistoryStore
import app.domain.LessonStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The challenges' days as last fetched, with their lessons and the lessons' asanas, kept while the app runs
 * (the challenge details fill it, the day pages read it). The Room copy (ChallengeDaysDbStorageImpl) stays parked.
 */
class ChallengeDaysMemoryStorage : LessonStorage, ChallengeDayStorage, LessonHistoryStore {

    private val days = MutableStateFlow<Map<Int, List<ChallengeDay>>>(emptyMap())
    private val asanas = java.util.concurrent.ConcurrentHashMap<Int, List<Asana>>()

    private fun withAsanas(day: ChallengeDay) = day.copy(lesson = day.lesson?.copy(miveno = asanas[day.lesson?.id].orEmpty()))

    private fun updateDay(dayId: Int, change: (ChallengeDay) -> ChallengeDay?) = days.update { all ->
        all.mapValues { (_, list) -> list.mapNotNull { if (it.id == dayId) change(it) else it } }
    }

    override suspend fun getLessons(id: Int): List<ChallengeDay> = days.value[id].orEmpty().map(::withAsanas)

    override fun observeLessons(id: Int): Flow<List<ChallengeDay>> = days.map { it[id] }.filterNotNull().map { it.map(::withAsanas) }

    override suspend fun saveLessons(id: Int, challengeLessons: List<ChallengeDay>) =
        days.update { it + (id to challengeLessons.map { day -> day.copy(challengeId = id) }) }

    override suspend fun deleteLessons(id: Int) = updateDay(id) { null }

    /** The day once it is kept (a restart drops a challenge's days until the details fetch them again). */
    override suspend fun getLesson(id: Int): ChallengeDay = observeLesson(id).first()

    override fun observeLesson(id: Int): Flow<ChallengeDay> =
        days.map { all -> all.values.flatten().firstOrNull { it.id == id } }.filterNotNull().map(::withAsanas)

    override suspend fun clearLesson(id: Int) = updateDay(id) { it.copy(lesson = null) }

    override suspend fun deleteLesson(id: Int) = days.update { it - id }

    override suspend fun updateChallengeDay(id: Int, detailedLesson: LessonOfChallenge?) = updateDay(id) { it.copy(lesson = detailedLesson) }

    override suspend fun loadMiveno(lessonId: Int): List<Asana> = asanas[lessonId].orEmpty()

    override suspend fun saveMiveno(lessonId: Int, miveno: List<Asana>) {
        asanas[lessonId] = miveno
        days.update { HashMap(it) }
    }
}
