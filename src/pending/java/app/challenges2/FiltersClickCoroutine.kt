package app.challenges2

import app.common.result.doOnSuccess
import app.lessons.model.LessonTopic
import app.main.usecase.SetSelectedFilterChallengesUseCase
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel

internal class FiltersClickCoroutine(private val viewModel: ChallengesViewModel, private val filter: LessonTopic) {
    suspend operator fun invoke() {
        val params = SetSelectedFilterChallengesUseCase.SelectedFilterParams(
            filter,
            viewModel.filtersChallengesDelegate.selectedFilter?.itemId?.toInt()
        )
        viewModel.setSelectedFilterUseCase(params).doOnSuccess { viewModel.navigator.openFilters() }
    }
}
