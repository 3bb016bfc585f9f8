package app.main.usecase

import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import app.main.domain.FiltersState
import usecase.UseCase

class SetSelectedFilterUseCase(
    private val filtersStorage: FilterStorage,
) : UseCase<SetSelectedFilterUseCase.Params, Unit>() {

    data class Params(
        val topic: LessonTopic?,
        val duration: Int?,
        val lessonType: LessonType,
    )

    override suspend fun executeOnBackground(params: Params) {
        val filters = FiltersState(topic = params.topic, duration = params.duration)
        when (params.lessonType) {
            LessonType.REMOVE -> filtersStorage.removeFilter(
                filters
            )

            LessonType.CLEAR -> filtersStorage.clearFilter(filters)
        }
    }
}
