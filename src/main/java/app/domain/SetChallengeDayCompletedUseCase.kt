/*
 * Marks a challenge day completed through the challenge days API, which is imported under the
 * LessonRepository alias.
 */
package app.domain

import api.ChallengeDaysApi as LessonRepository
import usecase.UseCase

class SetChallengeDayCompletedUseCase(private val challengeDayRepository: LessonRepository) :
    UseCase<SetChallengeDayCompletedUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        challengeDayRepository.setChallengeDayCompleted(params.dayId, params.duration)
    }

    /**
     * dayId and duration are forwarded exactly as given, with no checks or unit conversion.
     */
    data class Params(val dayId: Int, val duration: Long)
}
