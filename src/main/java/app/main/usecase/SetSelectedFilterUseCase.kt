/*
 * Stores, removes or clears topic and duration filters depending on lesson type. The chosen topic
 * and duration become one filter state. The lesson type only picks which storage call receives
 * that state.
 */
package app.main.usecase

import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import app.main.domain.FiltersState
import usecase.UseCase

class SetSelectedFilterUseCase(
    private val filtersStorage: FilterStorage,
) : UseCase<SetSelectedFilterUseCase.Params, Unit>() {

    /**
     * Topic and duration may be null; the lesson type is required.
     */
    data class Params(
        val topic: LessonTopic?,
        val duration: Int?,
        val lessonType: LessonType,
    )

    override suspend fun executeOnBackground(params: Params) {
        /**
         * Both nullable values pass through unchanged, so a null topic or duration reaches storage
         * as null.
         */
        val filters = FiltersState(selectedTopic = params.topic, selectedDuration = params.duration)
        /**
         * LESSON saves the state, MEDITATION removes it and CHALLENGE clears it.
         */
        when (params.lessonType) {
            LessonType.LESSON -> filtersStorage.saveFilter(filters)
            LessonType.MEDITATION -> filtersStorage.removeFilter(
                filters
            )

            LessonType.CHALLENGE -> filtersStorage.clearFilter(filters)
        }
    }
}
