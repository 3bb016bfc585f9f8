/*
 * Marks a challenge day started through the challenge days API, which is imported under the
 * LessonRepository alias, sending only its id.
 */
package app.domain

import api.ChallengeDaysApi as LessonRepository
import usecase.UseCase

class SetChallengeDayStartedUseCase(private val challengeDayRepository: LessonRepository) :
    UseCase<SetChallengeDayStartedUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        challengeDayRepository.setChallengeDayStarted(params.dayId)
    }

    data class Params(val dayId: Int)
}
