package challenge.details.domain

import app.challenge2.ChallengeDay
import app.domain.ChallengeDayRepository
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import result.state.SealedState
import usecase.UseCase

/** The days of a challenge as they are kept, anew on each change. */
class ObserveChallengeDaysUseCase(private val repository: ChallengeDayRepository) {
    operator fun invoke(params: Params): Flow<Either<Exception, List<ChallengeDay>>> =
        repository.observeLessons(params.challengeId).map { Either.Right(it) }

    data class Params(val challengeId: Int)
}

/** One kept challenge day, with its lesson and the lesson's asanas. */
class ChallengeDayFetcher(private val repository: ChallengeDayRepository) : UseCase<Int, ChallengeDay>() {
    override suspend fun executeOnBackground(params: Int): ChallengeDay = repository.getChallengeDay(params)
}

/** The name the day's ViewModel gives the same use case. */
typealias LessonPlayerNavigator = ChallengeDayFetcher

/** Where the day's behaviour (e.g. a scroll to its asanas) is kept until the day page takes it. */
interface ChallengeDayBehaviorStorage {
    val actionState: Flow<SealedState?>

    suspend fun reset()

    suspend fun setState(state: SealedState)
}

/** The name the day's ViewModel factory gives the behaviour use case. */
typealias LessonSelector = details.ReceiveChallengeDayActionUseCase
