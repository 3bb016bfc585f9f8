/*
 * Saves the chosen topic and duration as the challenge filter state; either may be null, and both
 * values are stored exactly as given.
 */
package app.main.usecase

import app.lessons.model.LessonTopic
import app.main.domain.FiltersState
import usecase.UseCase

class SetSelectedFilterChallengesUseCase(
    private val filtersStorage: FilterStorage
) : UseCase<SetSelectedFilterChallengesUseCase.Params, Unit>() {

    override suspend fun executeOnBackground(params: Params) {
        filtersStorage.saveFilter(
            FiltersState(
                selectedTopic = params.topic,
                selectedDuration = params.duration
            )
        )
    }

    data class Params(
        val topic: LessonTopic?,
        val duration: Int?
    )
}
