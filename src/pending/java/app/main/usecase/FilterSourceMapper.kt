package app.main.usecase

import app.lessons.model.LessonType
import app.main.domain.FiltersState
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class FilterSourceMapper(
    private val filtersStorage: FilterStorage
) : FlowUseCase<LessonType, FiltersState>() {

    override fun createFlow(params: LessonType): Flow<FiltersState> {
        return when (params) {
            LessonType.CONTENT -> filtersStorage.observeFilters()
            LessonType.WORKOUTS -> filtersStorage.observeSelectedFilters()
            LessonType.RECORDS -> filtersStorage.observeRecents()
        }
    }
}
