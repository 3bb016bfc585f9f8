/*
 * Reads, observes, completes and resets ChallengeDay entries by lesson id; completeChallengeDay
 * takes the completion time from the caller.
 */
package app.domain

import app.challenge2.ChallengeDay
import kotlinx.coroutines.flow.Flow

interface LessonRepository {
    suspend fun getChallengeDay(lessonId: Int): ChallengeDay?
    fun observeChallengeDay(lessonId: Int): Flow<ChallengeDay?>
    fun observeChallengeDays(lessonId: Int): Flow<List<ChallengeDay>>
    suspend fun completeChallengeDay(lessonId: Int, completedAt: Long)
    suspend fun resetChallengeDay(lessonId: Int)
}
