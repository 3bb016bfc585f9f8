package details

import app.domain.ChallengeDayBehaviorRepository
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import result.state.SealedState

/** The behaviour sent to the challenge day page, each taken once. */
class ReceiveChallengeDayActionUseCase(private val repository: ChallengeDayBehaviorRepository) {
    operator fun invoke(params: Unit): Flow<Either<Exception, SealedState>> =
        repository.actionState.filterNotNull().map { Either.Right(it) }
}
