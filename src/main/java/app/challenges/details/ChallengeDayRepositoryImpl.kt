/*
 * Marks challenge days completed or started on the server, and reads a day's lessons from local
 * storage, which is cleared for that day before its completion is sent.
 */
package app.challenges.details

import api.ChallengeDaysApi
import app.challenge2.ChallengeDay
import app.domain.ChallengeDayRepository
import app.domain.ChallengeDaysStorage
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

class ChallengeDayRepositoryImpl(
    private val challengeDaysApi: ChallengeDaysApi,
    private val challengeDaysStorage: ChallengeDaysStorage,
) : ChallengeDayRepository {

    override suspend fun setChallengeDayCompleted(dayIndex: Int, timestamp: Long) {
        // Local lessons are removed before the request, so they stay removed even if the call then
        // throws.
        challengeDaysStorage.deleteLessons(dayIndex)
        challengeDaysStorage.clearLesson(dayIndex)
        // An HTTP 400 is swallowed; any other HTTP status is rethrown.
        try { challengeDaysApi.setChallengeDayCompleted(dayIndex, timestamp) } catch (e: HttpException) { if (e.code() != 400) throw e }
    }

    override suspend fun setChallengeDayStarted(dayIndex: Int) {
        // As with completion, an HTTP 400 is ignored here.
        try { challengeDaysApi.setChallengeDayStarted(dayIndex) } catch (e: HttpException) { if (e.code() != 400) throw e }
    }

    override suspend fun getChallengeDay(dayIndex: Int): ChallengeDay {
        return challengeDaysStorage.getLesson(dayIndex)
    }

    override fun observeLesson(dayIndex: Int): Flow<ChallengeDay> {
        return challengeDaysStorage.observeLesson(dayIndex)
    }

    override fun observeLessons(dayIndex: Int): Flow<List<ChallengeDay>> {
        return challengeDaysStorage.observeLessons(dayIndex)
    }
}
