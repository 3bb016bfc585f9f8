/*
 * Fetches a challenge's details from the network and writes its days into local storage. For each
 * day that has a lesson, it fetches that lesson's details in parallel and stores them through
 * saveMiveno. If the network path throws EmptyIOException, the details are rebuilt from the stored
 * days and the stored challenge record. restartChallenge clears the stored days first, asks the
 * server to restart, then refreshes through getChallengeDetails.
 */
package app.challenges.details

import app.cache2.ChallengesRepositoryImpl
import app.challenge2.ChallengeDetails
import app.challenge2.LessonEntity
import app.challenge2.LessonOfChallenge
import app.challenges.api.ChallengesApi
import app.domain.ChallengeDayStorage
import app.domain.LessonHistoryStore
import app.domain.LessonStorage
import mapper.ContraindicationMapper
import app.main.usecase.ChallengesRepository
import api.LessonDetailsApi as LessonDetailsSource
import challenge.details.domain.ChallengeDetailsRepository
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.data.network.response.LessonDetailsNetworkEntity
import errors.EmptyIOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException

internal class ChallengeDetailsRepositoryImpl(
    private val networkSource: ChallengesApi,
    private val challengeDaysStorage: LessonStorage,
    private val challengeLessonsStorage: ChallengeDayStorage,
    private val apiClient: ChallengesRepository,
    private val mivenoOfLessonsStorage: LessonHistoryStore,
    private val lessonDetailsSource: LessonDetailsSource,
) : ChallengeDetailsRepository {
    override suspend fun restartChallenge(challengeId: Int) {
        // Stored days are deleted before the server call, so they stay deleted even when that call
        // fails.
        challengeDaysStorage.deleteLesson(challengeId)
        try {
            networkSource.restartChallenge(challengeId)
            this.getChallengeDetails(challengeId)
        } catch (e: HttpException) {
            // On a 400 the method returns normally without calling getChallengeDetails, so no
            // fresh days are written; any other HTTP error is rethrown.
            if (e.code() == 400) {
                // a 400 response is ignored
            } else {
                throw e
            }
        }
    }

    override suspend fun getChallengeDetails(challengeId: Int): ChallengeDetails {
        return try {
            val data = networkSource.getChallengeDetails(challengeId)
            val challengeDetails: ChallengeDetails = data.provide()
            val lessons: List<LessonOfChallenge?> = challengeDetails.days.map { challengeDayDto: LessonEntity -> challengeDayDto.lesson }
            // Days are saved before any lesson fetch starts, so they persist even if a later fetch
            // throws.
            challengeDaysStorage.saveLessons(challengeId, challengeDetails.days)
            for (lessonEntity: LessonEntity in challengeDetails.days) {
                challengeLessonsStorage.updateChallengeDay(lessonEntity.id, lessonEntity.lesson)
            }

            coroutineScope {
                // Days whose lesson is null are skipped, so three days with one null lesson start
                // two concurrent requests.
                val jobs: List<Deferred<Unit>> = lessons.filterNotNull().map { lesson: LessonOfChallenge ->
                    async {
                        val newDetails: LessonDetailsNetworkEntity = lessonDetailsSource.getLessonDetails(lesson.id)
                        mivenoOfLessonsStorage.saveMiveno(lesson.id, ContraindicationMapper.map(newDetails.asanaOfLessons))
                    }
                }
                // If any request fails, coroutineScope cancels the others and rethrows; only
                // EmptyIOException reaches the fallback.
                jobs.awaitAll()
            }
            challengeDetails
        } catch (e: EmptyIOException) {
            // falls back to the locally stored copy
            loadStoredChallengeDetails(challengeId)
        }
    }

    private suspend fun loadStoredChallengeDetails(challengeId: Int): ChallengeDetails {
        val days = challengeDaysStorage.getLessons(challengeId)
        // Requires apiClient to be a ChallengesRepositoryImpl, otherwise the cast throws
        // ClassCastException.
        val challenge = (apiClient as ChallengesRepositoryImpl).challengesStorage.getChallengeById(challengeId)
        // daysCount comes from the stored list, so it is 0 when no days were saved.
        return ChallengeDetails(
            id = challenge.id,
            title = challenge.title,
            topic = challenge.topic,
            isFree = challenge.isFree,
            days = days,
            daysCount = days.size,
            daysCompletedCount = challenge.daysCompletedCount,
            finishedCount = challenge.finishedCount,
            finishedAt = challenge.finishedAt,
            imageUrl = challenge.imageUrl,
            rewardUrl = challenge.rewardUrl
        )
    }
}
