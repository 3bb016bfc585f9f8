/*
 * Creates search view models by reflection, calling a constructor that takes lesson type,
 * navigator, search use case and resource provider in that order.
 */
package app.search2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lessons.model.LessonType
import app.search.SearchLessonsUseCase
import navigation.SearchNavigator
import resources.ResourceProvider

class SearchLessonViewModelFactory(
    private val navigator: SearchNavigator,
    private val searchRepository: SearchLessonsUseCase,
    private val resourceProvider: ResourceProvider
) : ViewModelProvider.Factory {

    /**
     * Read only when create runs, so it must be set beforehand. It defaults to LESSON.
     */
    var lessonType: LessonType = LessonType.LESSON

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A constructor whose parameter types or order differ causes NoSuchMethodException.
        return modelClass.getConstructor(
            LessonType::class.java, SearchNavigator::class.java, SearchLessonsUseCase::class.java, ResourceProvider::class.java
        ).newInstance(
            lessonType, navigator, searchRepository, resourceProvider
        )
    }
}
