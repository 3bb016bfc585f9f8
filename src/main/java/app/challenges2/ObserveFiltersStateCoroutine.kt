/*
 * Applies a filters result to the challenges screen by mapping the selected topic and week
 * duration to UI entities, copying them into the filters delegate and then reloading content; a
 * result with no value sets both selections to null.
 */
package app.challenges2

import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel
import either.Either
import app.main.domain.FiltersState
import app.main.uientity.toTopicUiEntity
import either.getOrNull
import ui.items.FilterChipUiEntity

suspend fun ChallengesViewModel.observeFiltersState(flow: Either<Exception, FiltersState>) {
    selectedTopic = flow.getOrNull()?.selectedTopic?.toTopicUiEntity()
    // The duration number is both the chip id and the plural count and format argument, so 4 gives
    // the weeks plural form filled with 4.
    selectedDuration = flow.getOrNull()?.selectedDuration?.let {
        FilterChipUiEntity(
            id = it,
            text = resourceProvider.getQuantityString(
                R.plurals.filter_weeks_count_plurals,
                it,
                it
            ),
            isGifted = false
        )
    }

    with(filtersChallengesDelegate) {
        selectedTopicFilter = selectedTopic
        selectedWeekFilter = selectedDuration
    }

    // Runs only after both delegate filters are set.
    loadContent()
}
