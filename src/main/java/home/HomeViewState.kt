/*
 * Immutable snapshot of the home screen's state; every field has a default, so a bare
 * HomeViewState() is a complete initial state.
 */
package home

import androidx.annotation.IdRes
import app.common.observers.ViewState
import ui.items.AdapterItem
import ui.items.FilterItem

/**
 * isEnglishLocale starts as null, not false, so "not yet known" stays distinct; the default
 * navigation id 0 is never a valid resource id.
 */
data class HomeViewState(
    val isEnglishLocale: Boolean? = null,
    val isRussianContentVisible: Boolean = true,
    val isSubscriptionMenuItemVisible: Boolean = true,
    val listContent: List<AdapterItem> = emptyList(),
    val topics: List<FilterItem> = emptyList(),
    val lessonsDurations: List<FilterItem> = emptyList(),
    val lessonGroups: List<AdapterItem> = emptyList(),
    val originalSortedLessonGroups: List<AdapterItem> = emptyList(),
    @IdRes val bottomMenuNavigationId: Int = 0,
    val showNotificationDialog: Boolean = false
) : ViewState
