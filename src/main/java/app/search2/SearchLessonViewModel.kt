/*
 * Holds the search screen state for one lesson type and exposes each state field as its own
 * LiveData, which emits only when that field changes. On creation it sets the search hint chosen
 * by lesson type. Back goes through the navigator, and a clear request is sent as a one-off event
 * rather than stored in state.
 */
package app.search2

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.welmetor.yogaclub.R
import app.lessons.model.LessonType
import navigation.SearchNavigator
import app.common.observers.BaseViewModel
import resources.ResourceProvider
import app.search.SearchLessonsUseCase

class SearchLessonViewModel(
    val lessonType: LessonType,
    val navigator: SearchNavigator,
    val searchLessonsUseCase: SearchLessonsUseCase,
    val resourceProvider: ResourceProvider,
) : BaseViewModel<SearchLessonViewState>(SearchLessonViewState()) {

    val searchEditHintText = stateLiveData.map { it.searchEditHintText }.distinctUntilChanged()
    val isPopularLabelVisible = stateLiveData.map { it.isPopularLabelVisible }.distinctUntilChanged()
    val searchEditState = stateLiveData.map { it.searchEditState }.distinctUntilChanged()
    val searchLessonsList = stateLiveData.map { it.searchLessonsList }.distinctUntilChanged()

    init {
        state = state.copy(
            searchEditHintText = resourceProvider.getString(
                when (lessonType) {
                    LessonType.LESSON -> R.string.search_video_hint
                    LessonType.MEDITATION -> R.string.search_meditation_hint
                    LessonType.CHALLENGE -> R.string.search_challenge_hint
                }
            )
        )
    }

    fun goBack() = navigator.goBack()

    fun onClearSearchClicked() {
        events += ClearSearchEvent
    }

    companion object
}
