/*
 * Immutable screen state: no asana, no lessons and an idle fetch until the view model supplies
 * them.
 */
package app.asana.details

import app.asana.model.AsanaUiEntity
import app.common.observers.ViewState
import fetch.FetchState
import ui.items.AdapterItem

data class BelreBexState(
    val asanaUiEntity: AsanaUiEntity? = null,
    val popularLessons: List<AdapterItem> = listOf(),
    val fetchContentState: FetchState<Unit> = FetchState.Idle
) : ViewState
