package app.domain

import usecase.UseCase

class SetChallengeDayCompletedUseCase(private val challengeDayRepository: ChallengeDayProgress) :
    UseCase<SetChallengeDayCompletedUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        challengeDayRepository.setChallengeDayCompleted(params.dayId, params.duration)
    }

    data class Params(val dayId: Int, val duration: Long)
}
