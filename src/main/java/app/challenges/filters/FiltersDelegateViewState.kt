/*
 * Holds the filter options, lessons, topic-grouped adapter items, fetch status and filtered flag
 * as one immutable state.
 */
package app.challenges.filters

import fetch.FetchState
import ui.items.AdapterItem
import ui.items.FilterItem
import app.lessons.model.Lesson
import app.common.observers.ViewState

/**
 * As a data class, updated states come from copy().
 */
data class FiltersDelegateViewState(
    val topics: List<FilterItem>,
    val lessonsDurations: List<FilterItem>,
    val lessons: List<Lesson>,
    val lessonsByTopic: List<AdapterItem>,
    val fetchContentState: FetchState<Unit>,
    val isContentFiltered: Boolean,
) : ViewState
