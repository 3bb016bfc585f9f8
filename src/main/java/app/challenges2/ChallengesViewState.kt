/*
 * Holds the screen state for the challenges list; by default every list is empty and Russian
 * content is visible.
 */
package app.challenges2

import app.common.observers.ViewState
import ui.items.FilterItem
import ui.items.StableIdItem

data class ChallengesViewState(
    val isEnglishLocale: Boolean? = null,
    val isRussianContentVisible: Boolean = true,
    val listContent: List<StableIdItem> = emptyList(),
    val topics: List<FilterItem> = emptyList(),
    val challengesDurations: List<FilterItem> = emptyList(),
    val challengeGroups: List<StableIdItem> = emptyList(),
) : ViewState
