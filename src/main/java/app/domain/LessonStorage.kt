/*
 * Contract for challenge days keyed by integer id, stored either as a list per id or as a single
 * day, and each either read once or observed as a flow.
 */
package app.domain

import app.challenge2.ChallengeDay
import kotlinx.coroutines.flow.Flow

interface LessonStorage {

    suspend fun getLessons(id: Int): List<ChallengeDay>

    fun observeLessons(id: Int): Flow<List<ChallengeDay>>

    suspend fun saveLessons(id: Int, challengeLessons: List<ChallengeDay>)

    suspend fun deleteLessons(id: Int)

    suspend fun getLesson(id: Int): ChallengeDay

    fun observeLesson(id: Int): Flow<ChallengeDay>

    suspend fun clearLesson(id: Int)

    suspend fun deleteLesson(id: Int)
}
