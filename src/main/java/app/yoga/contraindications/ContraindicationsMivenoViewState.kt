/*
 * Contraindications screen state with asana previews, asana data and category filters. Every list
 * defaults to empty, so a fresh state holds nothing.
 */
package app.yoga.contraindications

import app.common.observers.ViewState
import app.contraindication.ContraindicationsAsanaData
import preview.model.PreviewListItem
import ui.items.FilterItem

data class ContraindicationsMivenoViewState(
    val asanaPreviews: List<PreviewListItem> = emptyList(),
    val asanaData: List<ContraindicationsAsanaData> = emptyList(),
    val filtersCategory: List<FilterItem> = emptyList(),
) : ViewState
