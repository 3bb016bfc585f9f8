package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import ui.items.FilterChipUiEntity
import ui.items.FilterItem

internal class LessonItemPositionHandler(private val owner: LessonDetailsFragment) :
    (FilterItem, Int) -> Unit {
    // Selects the lesson matching the clicked chip, then scrolls the list to the chip
    override fun invoke(item: FilterItem, position: Int) = with(owner) {
        when (item) {
            is FilterChipUiEntity -> {
                viewModel.lessonCards.find { it.durationMinutes == item.id }
                    ?.also(viewModel::selectLesson)
                Unit
            }
            else -> Unit
        }
        binding.durationsFilterRecycler.scrollToPosition(position)
    }
}
