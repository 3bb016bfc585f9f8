/*
 * Holds the screen's preview and filter items as one state.
 */
package app.miveno.ui

import app.common.observers.ViewState
import preview.model.PreviewListItem
import ui.items.FilterItem

/**
 * Both lists start empty before any load.
 */
data class MivenoViewState(
    val asanaPreviews: List<PreviewListItem> = emptyList(),
    val filtersCategory: List<FilterItem> = emptyList()
) : ViewState
