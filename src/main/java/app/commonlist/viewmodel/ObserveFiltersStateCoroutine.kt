/*
 * Copies the saved filter selection into the view model and its filter delegate, then refreshes
 * the selection. A failed result clears both selections the same way.
 */
package app.commonlist.viewmodel

import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel
import either.Either
import either.getOrNull
import ui.items.FilterChipUiEntity
import app.main.domain.FiltersState
import app.main.uientity.toTopicUiEntity

internal fun observeFiltersState(
    result: Either<Exception, FiltersState>,
    viewModel: BaseListContentViewModel
) {
    result.getOrNull()?.let { filtersState ->
        viewModel.selectedLesson = filtersState.selectedTopic?.toTopicUiEntity()
        // A selected duration becomes an unchecked chip labelled by minutes_formatted, the same
        // way EmitContentRef labels finite duration chips, for example 30.
        viewModel.selectedItem = filtersState.selectedDuration?.let {
            FilterChipUiEntity(
                it,
                viewModel.resourceProvider.getString(R.string.minutes_formatted, it),
                false
            )
        }
        // The delegate's selectedLesson takes the topic, and its selectedTopic takes the duration
        // chip held in selectedItem.
        viewModel.filterStateDelegate.selectedLesson = viewModel.selectedLesson
        viewModel.filterStateDelegate.selectedTopic = viewModel.selectedItem
        viewModel.updateSelection()
    } ?: run {
        viewModel.selectedLesson = null
        viewModel.selectedItem = null
        viewModel.filterStateDelegate.selectedLesson = null
        viewModel.filterStateDelegate.selectedTopic = null
        viewModel.updateSelection()
    }
}
