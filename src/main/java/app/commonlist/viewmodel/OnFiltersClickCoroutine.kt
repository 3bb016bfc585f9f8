/*
 * Saves the given topic filter through the view model's use case and then opens the lessons list
 * for the same lesson type.
 */
package app.commonlist.viewmodel

import app.lessons.model.LessonTopic
import app.main.usecase.SetSelectedFilterUseCase
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel
import either.doOnSuccess

suspend fun onFiltersClickCoroutine(
    viewModel: BaseListContentViewModel,
    filters: LessonTopic?
) {
    // Null when no topic is selected; otherwise the selected item's itemId, converted with
    // toInt().
    val durationId = viewModel.filterStateDelegate.selectedTopic?.itemId?.toInt()
    val params = SetSelectedFilterUseCase.Params(filters, durationId, viewModel.lessonsType)
    // Navigation runs only when saving the filter succeeds.
    viewModel.setSelectedFilterUseCase(params).doOnSuccess {
        viewModel.navigator.showLessonsList(viewModel.lessonsType)
    }
}
