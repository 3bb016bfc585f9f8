/*
 * Turns each filter delegate state into the filters screen state. It derives a result count, picks
 * the filter button text and search hint, and copies the enable flags and fetch state into
 * FiltersViewState. When the count is nonzero, it may subscribe to the saved filters, which are
 * reapplied through the delegate. It then emits an event to scroll the topic and duration chip
 * lists.
 */
package filters.presentation

import androidx.lifecycle.viewModelScope
import app.lessons.model.LessonType
import app.challenges.filters.FiltersDelegateViewState
import app.main.uientity.toTopicUiEntity
import com.welmetor.yogaclub.R
import either.Either
import either.getOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.items.FilterChipUiEntity

class FiltersStateReducer(
    private val viewModel: FiltersViewModel,
) : (FiltersDelegateViewState) -> Unit {
    override fun invoke(viewState: FiltersDelegateViewState) {
        // The topic-grouped size is used only when it has entries and the flat list is empty. For
        // example, 3 topic groups and 0 lessons give a count of 3; 3 groups and 5 lessons give 5.
        val count = if (viewState.lessonsByTopic.isNotEmpty() && viewState.lessons.isEmpty()) {
            viewState.lessonsByTopic.size
        } else {
            viewState.lessons.size
        }

        // A zero count shows the no-match text. A positive count shows the plural count only when
        // content is filtered, and otherwise shows the all-lessons label.
        val filterButtonText = if (count > 0) {
            if (viewState.isContentFiltered) {
                viewModel.resourceProvider.getQuantityString(R.plurals.filter_lessons_count_plurals, count, count)
            } else {
                viewModel.resourceProvider.getString(R.string.filter_all_lessons)
            }
        } else {
            viewModel.resourceProvider.getString(R.string.filter_no_matching_lessons)
        }

        val searchEditHintText = viewModel.resourceProvider.getString(
            when (viewModel.lessonType) {
                LessonType.LESSON -> R.string.search_video_hint
                LessonType.MEDITATION -> R.string.search_meditation_hint
                LessonType.CHALLENGE -> R.string.search_challenge_hint
            }
        )

        // The current state must be a FiltersViewState, or this cast throws.
        viewModel.state = (viewModel.state as FiltersViewState).copy(
            filterButtonText = filterButtonText,
            searchEditHintText = searchEditHintText,
            filterButtonIsEnabled = viewState.lessons.size > 0 || viewState.lessonsByTopic.size > 0,
            filterClearButtonIsEnabled = viewState.isContentFiltered,
            fetchContentState = viewState.fetchContentState,
        )

        // isLoaded is true exactly when the count is zero, so the block below runs only when there
        // are results.
        viewModel.isLoaded = (count == 0)

        if (!viewModel.isLoaded) {
            // Subscribe to the saved filters only while no such subscription is running
            if (viewModel.viewModelJob.children.count() == 0) {
                viewModel.getSelectedFilterFlowUseCase(viewModel.lessonType)
                    .onEach { either ->
                        if (either !is Either.Right) return@onEach

                        val selectedFilters = either.getOrNull()
                        val selectedTopic = selectedFilters?.selectedTopic?.toTopicUiEntity()
                        val selectedDuration = selectedFilters?.selectedDuration?.toInt()?.let { duration ->
                            ui.items.FilterChipUiEntity(
                                duration,
                                viewModel.resourceProvider.getString(R.string.minutes_formatted, duration),
                                false,
                            )
                        }
                        // The delegate is called only when at least one saved filter is present.
                        if (selectedTopic != null || selectedDuration != null) {
                            viewModel.filterStateDelegate.selectFilters(
                                selectedTopic,
                                selectedDuration,
                                viewModel.viewModelScope,
                            )
                        }
                    }
                    .launchIn(viewModel.uiScope)
            }

            // This is computed only when selectedLesson is non-null. No checked topic (-1) and no
            // selection both yield position 0.
            val topicIndex = viewModel.filterStateDelegate.selectedLesson?.run {
                viewState.topics.indexOfFirst { topic -> topic.isChecked }
            }?.coerceAtLeast(0) ?: 0

            // This is keyed on selectedTopic. No checked duration and no selection both yield
            // position 0.
            val durationIndex = viewModel.filterStateDelegate.selectedTopic?.run {
                viewState.lessonsDurations.indexOfFirst { duration -> duration.isChecked }
            }?.coerceAtLeast(0) ?: 0

            viewModel.events += ScrollFilterPosition(
                topicsPosition = topicIndex,
                durationsPosition = durationIndex,
            )
        }
    }
}
