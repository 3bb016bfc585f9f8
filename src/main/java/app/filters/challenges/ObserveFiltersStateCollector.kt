/*
 * Turns a filters-state result into selected filter chips on the view model. A Right value yields
 * an optional topic chip and an optional weeks-count duration chip, and a Left value is ignored.
 * The chips go to the view model's filter state delegate, together with the view model's own
 * coroutine scope.
 */
package app.filters.challenges

import androidx.lifecycle.viewModelScope
import app.main.domain.FiltersState
import app.main.uientity.toTopicUiEntity
import com.welmetor.yogaclub.R
import either.Either
import either.getOrNull
import ui.items.FilterChipUiEntity

internal class ObserveFiltersStateCollector(
    private val viewModel: FiltersChallengesViewModel,
) {

    suspend operator fun invoke(value: Either<Exception, FiltersState>) {
        when (value) {
            is Either.Right -> {
                val topicChip = value
                    .getOrNull()
                    ?.selectedTopic
                    ?.toTopicUiEntity()

                // The duration is the chip id and is also passed twice to the plural lookup, so a
                // duration of 4 gives id 4 and the weeks plural chosen for 4.
                val durationChip = value
                    .getOrNull()
                    ?.selectedDuration
                    ?.let { duration ->
                        FilterChipUiEntity(
                            id = duration,
                            isGifted = false,
                            text = viewModel.resourceProvider.getQuantityString(
                                R.plurals.filter_weeks_count_plurals,
                                duration,
                                duration,
                            ),
                        )
                    }

                // The call is made only when at least one chip exists, so a state with neither a
                // topic nor a duration leaves the delegate's current selection untouched.
                if (topicChip != null || durationChip != null) {
                    viewModel.filterStateDelegate.setSelectedFilters(topicChip, durationChip, viewModel.viewModelScope)
                }
            }

            else -> Unit
        }
    }

}
