/*
 * Saves the chosen topic filter with the selected week's id, and opens the filters screen only if
 * that save succeeds.
 */
package app.challenges2

import either.doOnSuccess
import app.lessons.model.LessonTopic
import app.main.usecase.SetSelectedFilterChallengesUseCase
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel

internal class FiltersClickCoroutine(private val viewModel: ChallengesViewModel, private val filter: LessonTopic?) {
    suspend operator fun invoke() {
        // With no week filter selected, the week id passed is null.
        val params = SetSelectedFilterChallengesUseCase.Params(
            filter,
            viewModel.filtersChallengesDelegate.selectedWeekFilter?.itemId?.toInt()
        )
        viewModel.setSelectedFilterChallengesUseCase(params).doOnSuccess { viewModel.navigator.openFilters() }
    }
}
