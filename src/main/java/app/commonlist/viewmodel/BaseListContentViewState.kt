/*
 * Immutable UI state for a lesson list screen, holding the locale flag, Russian-content
 * visibility, list items, filter options and lesson groups, each starting empty or unset.
 */
package app.commonlist.viewmodel

import app.common.observers.ViewState
import ui.items.AdapterItem
import ui.items.FilterItem

data class BaseListContentViewState(
    val isEnglishLocale: Boolean? = null,
    val isRussianContentVisible: Boolean = true,
    val listContent: List<AdapterItem> = listOf(),
    val topics: List<FilterItem> = listOf(),
    val lessonsDurations: List<FilterItem> = listOf(),
    val lessonGroups: List<AdapterItem> = listOf(),
    val originalSortedLessonGroups: List<AdapterItem> = listOf()
) : ViewState
