/*
 * Builds the filters view model by reflection, passing the mutable lessonType first and then the
 * five injected dependencies. One factory instance is injected and its lessonType is overwritten
 * before each creation, so the value used is whatever was last set when create runs.
 */
package filters.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.challenges.filters.FiltersDelegate
import app.lessons.model.LessonType
import navigation.Navigator
import resources.ResourceProvider
import app.main.usecase.FilterSourceMapper
import app.main.usecase.SetSelectedFilterUseCase

class FiltersViewModelFactory(
    val navigator: Navigator,
    val resourceProvider: ResourceProvider,
    val filterStateDelegate: FiltersDelegate,
    val getSelectedFilterFlowUseCase: FilterSourceMapper,
    val setSelectedFilterUseCase: SetSelectedFilterUseCase
) : ViewModelProvider.Factory {
    // Set by the fragment before the view model is created
    var lessonType: LessonType = LessonType.LESSON

    /**
     * getConstructor finds only a public constructor with exactly these six parameter types in
     * this order; any other view model class throws NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.getConstructor(
            LessonType::class.java,
            Navigator::class.java,
            ResourceProvider::class.java,
            FiltersDelegate::class.java,
            FilterSourceMapper::class.java,
            SetSelectedFilterUseCase::class.java
        )
        return constructor.newInstance(
            lessonType,
            navigator,
            resourceProvider,
            filterStateDelegate,
            getSelectedFilterFlowUseCase,
            setSelectedFilterUseCase
        )
    }
}
