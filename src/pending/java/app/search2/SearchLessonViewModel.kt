package app.search2

import androidx.lifecycle.Transformations
import com.welmetor.yogaclub.R
import app.lessons.model.LessonType
import navigation.Navigator
import app.common.observers.BaseViewModel
import resources.ResourceProvider
import app.search.SearchLessonsUseCase

class SearchLessonViewModel(
    val lessonType: LessonType,
    val navigator: Navigator,
    val searchLessonsUseCase: SearchLessonsUseCase,
    val resourceProvider: ResourceProvider,
) : BaseViewModel<SearchLessonViewState>(SearchLessonViewState()) {

    val searchEditHintText = Transformations.distinctUntilChanged(Transformations.map(stateLiveData) { it.searchEditHintText })
    val isPopularLabelVisible = Transformations.distinctUntilChanged(Transformations.map(stateLiveData) { it.isPopularLabelVisible })
    val searchEditState = Transformations.distinctUntilChanged(Transformations.map(stateLiveData) { it.searchEditState })
    val searchLessonsList = Transformations.distinctUntilChanged(Transformations.map(stateLiveData) { it.searchLessonsList })

    init {
        state = state.copy(
            searchEditHintText = resourceProvider.getString(
                when (lessonType) {
                    LessonType.VIDEO -> R.string.search_video_hint
                    LessonType.MEDITATION -> R.string.search_meditation_hint
                    LessonType.CHALLENGE -> R.string.search_challenge_hint
                }
            )
        )
    }

    fun goBack() = navigator.goBack()

    companion object
}
