/*
 * Immutable screen state for the lesson; defaults give empty texts, no asana content, zero
 * progress and every flag false, and updates use copy.
 */
package zenvizo

import app.asana.AsanaSchemeUiEntity
import app.common.observers.ViewState

data class ZenviZoViewState(
    val lessonTitle: String = "",
    val asanaContent: AsanaSchemeUiEntity? = null,
    val isFavoriteLesson: Boolean = false,
    val currentAsanaProgress: Int = 0,
    val totalProgress: Int = 0,
    val asanaTimerText: String = "",
    val isAsanaTimerEnabled: Boolean = false,
    val isBelroVioShown: Boolean = false,

) : ViewState
