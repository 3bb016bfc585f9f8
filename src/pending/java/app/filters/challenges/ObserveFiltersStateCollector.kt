package app.filters.challenges

import androidx.lifecycle.viewModelScope
import app.main.domain.FiltersState
import app.main.uientity.LessonsUiMapper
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
                    ?.let { LessonsUiMapper.toTopicUiEntity(it) }

                val durationChip = value
                    .getOrNull()
                    ?.selectedDuration
                    ?.let { duration ->
                        FilterChipUiEntity(
                            id = duration,
                            isGifted = false,
                            text = viewModel.resourceProvider.getQuantityString2(
                                id = R.plurals.filter_weeks_count_plurals,
                                quantity = duration,
                                duration,
                            ),
                        )
                    }

                if (topicChip != null || durationChip != null) {
                    viewModel.filterStateDelegate.setFilterChips(topicChip, durationChip, viewModel.viewModelScope)
                }
            }

            else -> Unit
        }
    }

}
