/*
 * Turns each delegate view state into the view model's state: it picks the filter button text and
 * hint, and sets the enabled flags and the search lock. When at least one challenge exists, it
 * also starts observing the selected-filter flow if the view model's job has no children. It then
 * adds a scroll event for the checked topic and duration chips. It reads and writes view model
 * fields directly, so it runs only for its side effects.
 */
package app.filters.challenges

import app.challenges.filters.FiltersChallengesDelegateViewState
import com.welmetor.yogaclub.R
import filters.presentation.ScrollFilterPosition
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FiltersChallengesStateMapper(
    private val viewModel: FiltersChallengesViewModel
) : (FiltersChallengesDelegateViewState) -> Unit {

    override operator fun invoke(newState: FiltersChallengesDelegateViewState) {
        val challengesCount = newState.challenges.count()

        viewModel.state = FiltersChallengesViewState(
            filterButtonText = when {
                // The empty check comes first, so a filtered result with no challenges shows the
                // no-match text and not a count.
                newState.challenges.isEmpty() -> viewModel.resourceProvider.getString2(R.string.filter_no_matching_lessons)
                // The count is passed twice: once to pick the plural form and once as the format
                // argument.
                newState.isContentFiltered -> viewModel.resourceProvider.getQuantityString(
                    R.plurals.filter_challenges_count_plurals,
                    challengesCount,
                    challengesCount,
                )

                else -> viewModel.resourceProvider.getString2(R.string.filter_all_challenges)
            },
            searchEditHintText = viewModel.resourceProvider.getString2(R.string.search_challenge_hint),
            filterButtonIsEnabled = newState.challenges.isNotEmpty(),
            filterClearButtonIsEnabled = newState.isContentFiltered,

            fetchContentState = newState.fetchContentState,
        )

        // Search stays locked for as long as the list is empty.
        viewModel.searchLocked = challengesCount == 0

        if (challengesCount != 0) {

            // Start observing the selected filters only once
            if (viewModel.job.children.count() == 0) {
                val flowStateCollector = ObserveFiltersStateCollector(viewModel)

                viewModel
                    .getSelectedFilterFlowUseCase(Unit)
                    .onEach { flowStateCollector(it) }
                    .launchIn(scope = viewModel.coroutineScope)
            }

            val topicChip = viewModel.filterStateDelegate.selectedTopicFilter
            // indexOfFirst gives -1 when no topic is checked; coerceAtLeast(0) turns that into 0,
            // so the scroll goes to the first chip.
            val topicPosition =
                if (topicChip != null) newState.topics.indexOfFirst { it.isChecked }.coerceAtLeast(0) else 0

            val durationChip = viewModel.filterStateDelegate.selectedWeekFilter
            val durationPosition = if (durationChip != null) {
                // This uses the same fallback as topics: no checked duration gives position 0.
                newState.challengesDaysCount.indexOfFirst { it.isChecked }.coerceAtLeast(0)
            } else {
                0
            }

            // An event is added for every non-empty state, even when the positions have not
            // changed.
            viewModel.events += ScrollFilterPosition(
                topicsPosition = topicPosition,
                durationsPosition = durationPosition,
            )
        }
    }
}
