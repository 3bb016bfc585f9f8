package app.challenges2

import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel
import either.Either
import app.main.domain.FiltersState
import app.main.uientity.LessonsUiMapper
import ui.items.FilterChipUiEntity

suspend fun ChallengesViewModel.observeFiltersState(flow: Either<Throwable, FiltersState>) {
    selectedTopic = flow.getOrNull()?.selectedTopic?.let { LessonsUiMapper.toTopicUiEntity(it) }
    selectedDuration = flow.getOrNull()?.selectedDuration?.let {
        FilterChipUiEntity(
            id = it,
            text = resourceProvider.getQuantityString2(
                R.plurals.filter_weeks_count_plurals,
                it,
                it
            ),
            isSelected = false
        )
    }

    with(filtersChallengesDelegate) {
        selectedTopicFilter = selectedTopic as? FilterChipUiEntity
        selectedWeekFilter = selectedDuration
    }

    loadContent()
}
