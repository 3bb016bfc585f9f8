package app.domain

import app.challenge2.ChallengeDay
import kotlinx.coroutines.flow.Flow
import result.state.SealedState

/** A challenge's kept days, and a day's progress on the server. */
interface ChallengeDayRepository {
    suspend fun setChallengeDayCompleted(dayIndex: Int, timestamp: Long)

    suspend fun setChallengeDayStarted(dayIndex: Int)

    suspend fun getChallengeDay(dayIndex: Int): ChallengeDay

    fun observeLesson(dayIndex: Int): Flow<ChallengeDay>

    fun observeLessons(dayIndex: Int): Flow<List<ChallengeDay>>
}

/** The store of a challenge's days, under the name the day repository gives it. */
typealias ChallengeDaysStorage = LessonStorage

/** The behaviour sent to the challenge day page. */
interface ChallengeDayBehaviorRepository {
    val actionState: Flow<SealedState?>

    suspend fun save(state: SealedState)
}
