package app.domain

import usecase.UseCase

class SetChallengeDayStartedUseCase(private val challengeDayRepository: ChallengeDayProgress) :
    UseCase<SetChallengeDayStartedUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        challengeDayRepository.setChallengeDayStarted(params.dayId)
    }

    data class Params(val dayId: Int)
}
