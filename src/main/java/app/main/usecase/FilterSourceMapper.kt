/*
 * Chooses which stored filter stream to observe for a lesson type: lessons get the filters,
 * challenges the selected filters, meditations the recents; the when expression covers every type.
 */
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
            LessonType.LESSON -> filtersStorage.observeFilters()
            LessonType.CHALLENGE -> filtersStorage.observeSelectedFilters()
            LessonType.MEDITATION -> filtersStorage.observeRecents()
        }
    }
}
